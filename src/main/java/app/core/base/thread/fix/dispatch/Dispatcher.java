package app.core.base.thread.fix.dispatch;

import app.base.fix.util.ThreadRunner;

// Posts work to the main thread (the app's ThreadRunner).
public final class Dispatcher {
    private Dispatcher() {
    }

    public static void post(Runnable task) {
        ThreadRunner.post(task);
    }
}
