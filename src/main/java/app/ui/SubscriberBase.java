package app.ui;

/** The base of ObserverSubscriber (RxJava 1's Subscriber). */
public abstract class SubscriberBase<T> extends rx.Subscriber<T> {
}
