/*
 * Runs tasks on the main thread after a delay, through one shared Handler bound to the main
 * Looper.
 */
package core.common.base.view.fix.helper;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread (app.ui.ViewSizeCallback). */
public final class MainHandler {
    /**
     * Bound to the main Looper, so any thread can post to it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
