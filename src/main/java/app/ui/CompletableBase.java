package app.ui;

/** The base of CompletableErrorCallable: subscribing hands the observer to subscribeActual. */
public abstract class CompletableBase {
    public abstract void subscribeActual(CompletableEmitter observer);
}
