/*
 * Per-download okdownload listener holding the request's type, target location, URL and callback,
 * plus one DownloadEntity shared with the manager. On start it fills the entity and posts a
 * CallbackTask; on end it posts a ResultTask; both go through ThreadRunner.post, and the static
 * helpers let those tasks reach this class's private methods.
 */
package cpc.zosvodcpc.lkma.download.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import app.base.fix.util.ThreadRunner;

import app.ui.DownloadEntity;
import app.ui.ErrorLogger;
import ui.SimpleDownloadListener;
import app.ui.StringDecoder3;

import java.io.File;
import java.text.MessageFormat;

class TaskListener extends SimpleDownloadListener {
    public final DownloadManager manager;
    public final int type;
    public final String fileName;
    public final String parentFile;
    public final DownloadCallback callback;
    public final String url;
    /**
     * Created per listener and changed by onTaskStart and then by the manager's result handling,
     * so onStart and onFinish receive the same object.
     */
    public DownloadEntity entity = new DownloadEntity();

    public TaskListener(final DownloadManager manager, final int type, final String fileName,
                 final String parentFile, final DownloadCallback callback, final String url) {
        this.manager = manager;
        this.type = type;
        this.fileName = fileName;
        this.parentFile = parentFile;
        this.callback = callback;
        this.url = url;
    }

    private void forwardToManager(final DownloadTask task, final EndCause cause, final Exception realCause, final int type, final String url, final String parentFile, final String fileName, DownloadCallback cb) {
        DownloadManager.forwardResult(manager, task, cause, realCause, type, url, parentFile, fileName, entity, cb);
    }

    private void runCallback(DownloadCallback cb) {
        cb.onStart(entity);
    }

    @Override
    public void onTaskStart(@NonNull DownloadTask task) {
        ErrorLogger.logInfo(StringDecoder3.decode("") + task.toString());
        // The entity fill and the onStart notification are skipped when the task has no file;
        // onTaskEnd still posts its result, so a callback can see onFinish without onStart.
        if (task.getFile() != null) {
            this.entity.state = 1;
            this.entity.url = task.getUrl();
            this.entity.type = type;
            this.entity.fileName = fileName;
            // With parentFile "/data/dl" and fileName "a.mp4" this gives "/data/dl/a.mp4", using
            // the platform separator.
            this.entity.filePath = parentFile + File.separator + fileName;
            ThreadRunner.post(new CallbackTask(this, callback));
        }
    }

    @Override
    public void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        ErrorLogger.logInfo(MessageFormat.format(StringDecoder3.decode(""), task.toString(), cause.toString(), realCause == null ? StringDecoder3.decode("") : realCause.getMessage()));
        // The end arguments are copied into a ResultTask rather than handled here, so result
        // handling runs wherever ThreadRunner executes it.
        ThreadRunner.post(new ResultTask(this, task, cause, realCause, type, url, parentFile, fileName, callback));
    }

    public static void invokeCallback(TaskListener listener, DownloadCallback cb) {
        listener.runCallback(cb);
    }

    public static void forwardFinish(TaskListener listener, DownloadTask task, EndCause cause, Exception realCause, int type, String url, String parentFile, String fileName, DownloadCallback cb) {
        listener.forwardToManager(task, cause, realCause, type, url, parentFile, fileName, cb);
    }
}
