package app.ui;

import org.reactivestreams.Subscription;

/**
 * Receives a {@link Subscription} when subscribed.
 *
 * @param <T> the input value type
 */
public interface Subscriber<T> extends SequenceObserver<T> {
    @Override
    void onSubscribe(@Nullable2 Subscription s);
}
