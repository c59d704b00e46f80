package app.ui;

/** The observer ObserverSubscriber forwards to (RxJava 1's Observer). */
public interface EventObserver<T> extends rx.Observer<T> {
}
