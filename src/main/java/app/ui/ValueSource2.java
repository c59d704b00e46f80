package app.ui;

import io.reactivex.annotations.Nullable;

/**
 * Subscribes a consumer to an underlying value source.
 */
public interface ValueSource2<T> {

    void subscribe(@Nullable ValueObserver<? super T> observer);

}
