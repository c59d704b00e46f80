package app.ui;

/** The events of an ad view in an AdContainer. */
public interface AdViewListener {
}
