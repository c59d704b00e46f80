package app.base.lib.core.fix.runtime;

import app.base.fix.util.ThreadRunner;

/** Runs work on the main thread after a delay, through ThreadRunner. */
public final class DelayScheduler {
    private DelayScheduler() {
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        ThreadRunner.postDelayed(action, delayMillis);
    }
}
