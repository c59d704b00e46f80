package app.ui;

/** The base of MaybeDefer: subscribing hands the observer to subscribeActual. */
public abstract class MaybeSource<T> {
    public abstract void subscribeActual(Observer3<? super T> observer);
}
