/*
 * RxJava transformer for Flowables, applied with compose. Upstream work is subscribed on the io
 * scheduler and items are delivered on the Android main thread.
 */
package app.ui;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;

public final class SchedulerTransformers {
    private SchedulerTransformers() {}

    public static final <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> subscribeOnIoObserveOnMain(upstream);
    }

    /**
     * subscribeOn chooses where the upstream runs. observeOn moves each emission to the main
     * thread before downstream operators see it.
     */
    private static Publisher subscribeOnIoObserveOnMain(Flowable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
