package app.ui;

import io.reactivex.MaybeObserver;

/** The observer of a single optional value (RxJava's MaybeObserver). */
public interface Observer3<T> extends MaybeObserver<T> {
}
