package app.ui;

/** What an AdLoaderFactory's loader reports to (nothing implements a factory). */
public interface AdLoaderCallback {
}
