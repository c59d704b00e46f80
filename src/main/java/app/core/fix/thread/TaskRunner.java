package app.core.fix.thread;

import app.base.fix.util.ThreadRunner;

// Posts work to the main thread (the app's ThreadRunner).
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void post(Runnable task) {
        ThreadRunner.post(task);
    }
}
