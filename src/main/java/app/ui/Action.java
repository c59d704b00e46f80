package app.ui;

/** A callback with no value; VoidCallback is this interface too. */
public interface Action {
    void call();
}
