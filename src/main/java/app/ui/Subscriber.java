package app.ui;

import org.reactivestreams.Subscription;
import io.reactivex.annotations.Nullable;

/**
 * Receives a {@link Subscription} when subscribed.
 *
 * @param <T> the input value type
 */
public interface Subscriber<T> extends SequenceObserver<T> {
    @Override
    void onSubscribe(@Nullable Subscription s);
}
