package app.ui;

/** The base of SingleDefer: subscribing hands the observer to subscribeActual. */
public abstract class SingleBase<T> {
    public abstract void subscribeActual(LifecycleObserver2<? super T> observer);
}
