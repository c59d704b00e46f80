package app.core.lib.thread.fix.handler;

import app.base.fix.util.ThreadRunner;

/** Runs work on the main thread after a delay, through ThreadRunner. */
public final class MainThread {
    private MainThread() {
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        ThreadRunner.postDelayed(action, delayMillis);
    }
}
