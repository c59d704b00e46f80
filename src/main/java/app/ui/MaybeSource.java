package app.ui;

import io.reactivex.MaybeObserver;

/** The base of MaybeDefer: subscribing hands the observer to subscribeActual. */
public abstract class MaybeSource<T> {
    public abstract void subscribeActual(MaybeObserver<? super T> observer);
}
