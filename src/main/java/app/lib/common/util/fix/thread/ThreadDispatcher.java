package app.lib.common.util.fix.thread;

import app.base.fix.util.ThreadRunner;

// Posts work to the main thread (the app's ThreadRunner).
public final class ThreadDispatcher {
    private ThreadDispatcher() {
    }

    public static void dispatch(Runnable task) {
        ThreadRunner.post(task);
    }
}
