package app.ui;

/** The source that Provider creates. */
public interface DeferredSource<T> {
}
