/*
 * Queues okdownload tasks once per URL and turns each finished task into a result for a
 * DownloadCallback. enqueue records the URL in a shared list and attaches a TaskListener, which
 * later calls forwardResult; that fills a Record and the listener's DownloadEntity, unpacks type-3
 * files on API 24 and above, and calls onFinish. A failed download removes its URL so it can be
 * queued again, while a completed one stays listed and blocks later requests for that URL.
 */
package cpc.zosvodcpc.lkma.download.task;

import android.os.Build;

import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import app.client.core.media.FileExtractor;

import app.ui.DownloadEntity;
import app.ui.ErrorLogger;
import app.ui.Record;
import app.ui.StringDecoder3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载
 */
public class DownloadManager {

    public static class InstanceHolder {
        private static DownloadManager instance = new DownloadManager();

        private InstanceHolder() {
        }

        public static DownloadManager getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * URLs accepted by enqueue; a URL leaves the list only when its download ends with a cause
     * other than COMPLETED.
     */
    public List<String> urls;

    {
        urls = new ArrayList<>();
    }

    // Returns true if the url was seen before, otherwise records it
    private boolean isAlreadyQueued(String url) {
        for (String item : urls) {
            if (url.equals(item)) {
                return true;
            }
        }
        urls.add(url);
        return false;
    }

    public void enqueue(int type, String url, String parentFile, String fileName, DownloadCallback downLoadInterface) {
        if (isAlreadyQueued(url))
            return;
        // Passing false means a file already completed on disk is downloaded again instead of
        // going straight to the end callback.
        DownloadTask task = new DownloadTask.Builder(url, parentFile, fileName)
                .setPassIfAlreadyCompleted(false)
                .build();
        task.enqueue(new TaskListener(this, type, fileName, parentFile, downLoadInterface, url));
    }

    public String doubleSimpleNameA() {
        doubleSimpleNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameB() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameC() {
        doubleSimpleNameA();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void spinShort() {
        for (int i = 0; i < 62; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 91; i++) {}
    }

    public static void forwardResult(DownloadManager manager, final DownloadTask task, final EndCause cause, final Exception realCause, final int type, final String url, final String parentFile, final String fileName, DownloadEntity entity, DownloadCallback cb) {
        manager.handleResult(task, cause, realCause, type, url, parentFile, fileName, entity, cb);
    }

    /**
     * The Record carries the URL in detail, the type in code and the resulting path in message;
     * status is 0 for COMPLETED and 2 for any other end cause.
     */
    private void handleResult(final DownloadTask task, final EndCause cause, final Exception realCause, final int type, final String url, final String parentFile, final String fileName, DownloadEntity downLoad, DownloadCallback downLoadInterface) {
        Record trace = new Record();
        trace.detail = url;
        trace.code = type;
        final int status;
        if (cause.equals(EndCause.COMPLETED)) {
            if (task.getFile() != null) {
                trace.message = task.getFile().getPath();
                // For type 3 the download is extracted into a directory named by the file path
                // plus a decoded suffix; the original is then deleted and message points at the
                // first extracted file, while an empty result leaves message on the deleted
                // original.
                if (type == 3) {
                    // Expand the downloaded file into a sub-directory and keep the first resulting file
                    String picPath = trace.message + StringDecoder3.decode("");
                    boolean isSuccess = FileUtils.createOrExistsDir(picPath);
                    if (isSuccess) {
                        try {
                            // Below API 24 only an error is logged and message keeps the
                            // downloaded file's path; if extraction throws, the original is not
                            // deleted and message is unchanged.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                List<File> fileList = FileExtractor.extract(
                                        task.getFile(),
                                        FileUtils.getFileByPath(picPath));
                                FileUtils.delete(trace.message);
                                if (fileList.size() > 0) {
                                    trace.message = fileList.get(0).getPath();
                                }
                            } else {
                                ErrorLogger.logError(StringDecoder3.decode(""));
                            }
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Without a file handle the path is rebuilt from parentFile, a decoded separator
                // and fileName.
                trace.message = parentFile + StringDecoder3.decode("") + fileName;
            }
            downLoad.fileName = fileName;
            downLoad.filePath = trace.message;
            downLoad.type = type;
            downLoad.url = url;
            downLoad.state = 0;
            status = 0;
            ErrorLogger.logInfo(StringDecoder3.decode(""));
        } else {
            if (realCause != null) {
                ErrorLogger.logException(realCause);
            } else {
                ErrorLogger.logError(StringDecoder3.decode(""));
            }
            // Frees the URL so a retry through enqueue is not rejected as a duplicate; the entity
            // keeps whatever onTaskStart set.
            urls.remove(url);
            status = 2;
        }
        downLoadInterface.onFinish(status, trace, downLoad);
    }
}
