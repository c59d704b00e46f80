/*
 * Narrows okdownload's DownloadListener2 to two abstract hooks. taskStart and taskEnd pass their
 * arguments unchanged to onTaskStart and onTaskEnd, so subclasses implement only those.
 */
package ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

/** An okdownload listener that hears only a task's start and end. */
public abstract class SimpleDownloadListener extends DownloadListener2 {

    public abstract void onTaskStart(@NonNull DownloadTask task);

    public abstract void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause);

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        onTaskStart(task);
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // realCause is nullable by its signature, so implementations must check it before use.
        onTaskEnd(task, cause, realCause);
    }
}
