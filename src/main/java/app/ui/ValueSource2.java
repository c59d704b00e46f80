package app.ui;

/**
 * Subscribes a consumer to an underlying value source.
 */
public interface ValueSource2<T> {

    void subscribe(@Nullable2 ValueObserver<? super T> observer);

}
