/*
 * Carries the arguments of one download's end event so the result can be handled later: run passes
 * them through TaskListener.forwardFinish to the manager, which logs, fills the record and entity,
 * and calls the callback's onFinish.
 */
package cpc.zosvodcpc.lkma.download.task;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

public final class ResultTask implements Runnable {

    public void spinPause() {
        spinPauseInner();
        for (int i = 0; i < 26; i++) {}
    }

    public void spinPauseMid() {
        spinPause();
        for (int i = 0; i < 39; i++) {}
        spinPauseInner();
    }

    public void spinPauseInner() {
        for (int i = 0; i < 29; i++) {}
        spinShort();
    }

    /**
     * Runs a 16-step empty loop, then spinPauseMid, which runs spinPause (spinPauseInner, then 26
     * steps), 39 steps and spinPauseInner again; spinPauseInner does 29 steps plus spinShort's 5,
     * and none touch any field.
     */
    public void spinPauseOuter() {
        for (int i = 0; i < 16; i++) {}
        spinPauseMid();
    }

    /**
     * A calls B, which like C calls D; each returns the simple name twice, "ResultTaskResultTask".
     */
    public String doubleSimpleNameA() {
        doubleSimpleNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameB() {
        doubleSimpleNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameC() {
        doubleSimpleNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameD() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void spinShort() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * The listener is the route back to the manager and to the entity it shares with the start
     * notification.
     */
    public final TaskListener listener;
    public final DownloadTask task;
    public final EndCause cause;
    public final Exception realCause;
    public final int type;
    public final String url;
    public final String parentFile;
    public final String fileName;
    public final DownloadCallback callback;

    public ResultTask(TaskListener listener, DownloadTask task, EndCause cause, Exception realCause, int type, String url, String parentFile, String fileName, DownloadCallback callback) {
        this.listener = listener;
        this.task = task;
        this.cause = cause;
        this.realCause = realCause;
        this.type = type;
        this.url = url;
        this.parentFile = parentFile;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void run() {
        TaskListener.forwardFinish(listener, task, cause, realCause, type, url, parentFile, fileName, callback);
    }
}
