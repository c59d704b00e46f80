package app.ui;

import io.reactivex.plugins.RxJavaPlugins;

/** Where the RxJava copies report an error that cannot be delivered: RxJava's own hook. */
public final class RxHooks {
    private RxHooks() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
