package app.ui;

import io.reactivex.SingleObserver;

/** A source of a single value (SingleDefer). */
public interface SingleValueSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
