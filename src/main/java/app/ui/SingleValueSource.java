package app.ui;

/** A source of a single value (SingleDefer). */
public interface SingleValueSource<T> {
    void subscribe(LifecycleObserver2<? super T> observer);
}
