/*
 * Defers the start notification of a download: it captures a listener and a callback, and when run
 * it hands both to TaskListener.invokeCallback, which calls the callback's onStart with the
 * listener's shared entity.
 */
package cpc.zosvodcpc.lkma.download.task;

public final class CallbackTask implements Runnable {

    /**
     * Calls doubleSimpleNameC, whose chain ends at B, then returns the class simple name written
     * twice, "CallbackTaskCallbackTask".
     */
    public String doubleSimpleNameA() {
        doubleSimpleNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameB() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameC() {
        doubleSimpleNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void spinShort() {
        for (int i = 0; i < 71; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 96; i++) {}
    }

    public void spinMedium() {
        for (int i = 0; i < 35; i++) {}
    }

    public final TaskListener listener;
    public final DownloadCallback callback;

    public CallbackTask(TaskListener listener, DownloadCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        TaskListener.invokeCallback(listener, callback);
    }
}
