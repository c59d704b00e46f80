package app.ui;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;

/**
 * Converts the upstream instance into a value which may be
 * of a different type R.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public interface FlowableMapper<T, R> {

    /**
     * Applies a transformation on the upstream instance.
     * @param upstream the upstream instance
     * @return the transformed value
     */
    @Nullable
    R apply(@Nullable Flowable<T> upstream);

}
