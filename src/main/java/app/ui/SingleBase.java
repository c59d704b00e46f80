package app.ui;

import io.reactivex.SingleObserver;

/** The base of SingleDefer: subscribing hands the observer to subscribeActual. */
public abstract class SingleBase<T> {
    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
