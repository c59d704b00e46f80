package app.ui;

/** The observer that ValueSource2 subscribes. */
public interface ValueObserver<T> {
}
