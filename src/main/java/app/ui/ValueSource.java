/*
 * Single-method source that takes a MaybeObserver to subscribe.
 */
package app.ui;

import io.reactivex.MaybeObserver;
import io.reactivex.annotations.Nullable;

public interface ValueSource<T> {
    void subscribe(@Nullable MaybeObserver<? super T> observer);
}
