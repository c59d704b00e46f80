/*
 * Decides whether a download task can resume from its saved breakpoint info by testing three
 * conditions: the info is consistent, the target file exists, and the output stream setup can
 * write into a partly filled file. check must run first. It stores each result in a public flag
 * and sets dirty if any of them fails. getFailedCause then maps the first failed flag to a
 * ResumeFailedCause.
 */
package app.ui;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import java.io.File;

/**
 * To check whether the task is breakpoint resume possible And it also checks out the reason of
 * resume failed.
 * <p>
 * 检查任务是否为断点可恢复任务，并且可以检查出失败原因是什么
 */
public class ResumeCheck {
    public boolean infoRight; // 记录信息是否允许断点
    public boolean outputStreamSupport; // 输出流是否支持
    public boolean fileExist; // 对应的文件是否存在

    private final DownloadTask task;
    private final BreakpointInfo info;

    private boolean dirty; // 数据是否是脏
    /**
     * A positive value must equal the info's total length; zero or a negative value skips that
     * test.
     */
    private final long expectedLength;

    public ResumeCheck(@NonNull DownloadTask task,
                       @NonNull BreakpointInfo info,
                       long expectedLength) {
        this.task = task;
        this.info = info;
        this.expectedLength = expectedLength;
    }

    public void check() {
        this.fileExist = checkFileExist();
        this.infoRight = isInfoValid();
        this.outputStreamSupport = checkOutputStreamSupport();

        // Dirty when any one of the three checks fails.
        dirty = !infoRight || !fileExist || !outputStreamSupport;
    }

    @NonNull
    public ResumeFailedCause getFailedCause() {
        // Causes are ranked info, then file, then output stream, so only the first failure is
        // reported. Before check runs all flags are false, so INFO_DIRTY is returned.
        if (!infoRight) {
            return ResumeFailedCause.INFO_DIRTY;
        } else if (!fileExist) {
            return ResumeFailedCause.FILE_NOT_EXIST;
        } else if (!outputStreamSupport) {
            return ResumeFailedCause.OUTPUT_STREAM_NOT_SUPPORT;
        }

        // Reached only when all three flags are true, which means the task is not dirty.
        throw new IllegalStateException(
                "No cause find with dirty: " + dirty);
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean checkFileExist() {
        final Uri uri = task.getUri();

        // A content URI has no File, so it counts as existing only when its reported size is above
        // zero; a zero-length entry counts as missing.
        if (Util.isUriContentScheme(uri)) {
            final long fileLength = Util.getSizeFromContentUri(uri);
            return fileLength > 0;
        } else {
            final File file = task.getFile();
            return file != null && file.exists();
        }
    }

    public boolean checkOutputStreamSupport() {
        // With a seekable output stream any block count can resume.
        if (OkDownload.with().outputStreamFactory().supportSeek()) return true;
        // without seek support only a single block can be resumed
        if (info.getBlockCount() != 1) {
            return false;
        }

        // Without seek, the single block can resume only if the file strategy does not
        // pre-allocate the task's length.
        return !OkDownload.with().processFileStrategy().isPreAllocateLength(task);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean isInfoValid() {
        final int blockCount = info.getBlockCount();
        // Rejects info that has no blocks, is chunked, has no file or a file other than the
        // task's, or whose file is already longer than the recorded total length.
        if (blockCount <= 0 || info.isChunked()
                || info.getFile() == null
                || (!info.getFile().equals(task.getFile()))
                || info.getFile().length() > info.getTotalLength()) return false;
        if (expectedLength > 0 && info.getTotalLength() != expectedLength) return false;
        // Every block must have a positive content length, so a single empty block invalidates the
        // whole info.
        for (int i = 0; i < blockCount; i++) {
            if (info.getBlock(i).getContentLength() <= 0) return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "fileExist[" + fileExist + "] infoRight[" + infoRight + "] " +
                "outputStreamSupport[" + outputStreamSupport + "] " + super.toString();
    }
}
