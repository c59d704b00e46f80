package app.ui;

/**
 * A functional interface to have less (unused) methods when
 * overriding the lifecycle callbacks.
 *
 * @param <T> the value type of the sequence
 */
@FunctionalInterface
public interface ItemObserver<T> extends Listener<T> {

    @Override
    default void onSubscribe(StreamSink stream) {
        // do nothing
    }

    @Override
    default void onError(StreamSink stream, Throwable error) {
        // do nothing
    }

    @Override
    default void onComplete(StreamSink stream) {
        // do nothing
    }

    @Override
    void onNext(StreamSink stream, T item);
}
