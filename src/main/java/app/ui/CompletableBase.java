package app.ui;

import io.reactivex.CompletableObserver;

/** The base of CompletableErrorCallable: subscribing hands the observer to subscribeActual. */
public abstract class CompletableBase {
    public abstract void subscribeActual(CompletableObserver observer);
}
