package app.ui;

// A no-argument callback (the app/drag dialogs and views).
public interface Callback {
    void call();
}
