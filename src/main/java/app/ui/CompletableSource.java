package app.ui;

/** A source of a completion (Mapper's result). */
public interface CompletableSource {
}
