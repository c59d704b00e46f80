package app.ui;

/** Runs when a task ends: completed, failed or cancelled. */
@FunctionalInterface
public interface FinishAction {
    void onFinish();
}
