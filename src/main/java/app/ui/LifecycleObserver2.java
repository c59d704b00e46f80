package app.ui;

import io.reactivex.SingleObserver;

/** The observer of a single value (RxJava's SingleObserver). */
public interface LifecycleObserver2<T> extends SingleObserver<T> {
}
