package app.ui;

import io.reactivex.OooOOO0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerTransformers {
    private SchedulerTransformers() {}

    public static final <T> StreamTransformer<T, T> applySchedulers() {
        return upstream -> subscribeOnIoObserveOnMain(upstream);
    }

    private static StreamSource subscribeOnIoObserveOnMain(OooOOO0 upstream) {
        return upstream
                .subscribeOn(Schedulers.OooO0OO())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
