/*
 * Buffers TrackEvents in a concurrent queue and sends them as one batch to the uploader from
 * UploadManager. Every enqueue resets retryCount to 0 and drains the whole queue into a list. The
 * upload callback re-queues failed events, counts the failure and calls the same upload path
 * again, so after a reset one batch gets at most three attempts in a row. enqueueFlush takes the
 * path through upload and enqueue the path through uploadDirect; the two paths are otherwise
 * alike.
 */
package app.track;

import android.content.Context;

import app.ui.ResultCallback3;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventUploadQueue {

    //异常发生了 重试次数
    public int retryCount = 0;

    public ConcurrentLinkedQueue<TrackEvent> eventQueue = new ConcurrentLinkedQueue<>();


    public void enqueueFlush(final Context context, TrackEvent event) {
        if (event == null) return;
        // A null event is dropped by the check above, before it can reach the queue.
        eventQueue.add(event);
        retryCount = 0;  // 重置重试计数
        uploadBatch(context);
    }

    /**
     * 将事件加入队列，并触发批量上传
     *
     * @param event 事件数据
     */
    public void enqueue(final Context context, TrackEvent event) {
        if (event == null) return;
        eventQueue.add(event);
        retryCount = 0;  // 重置重试计数
        uploadBatchDirect(context);
    }

    private void uploadBatch(final Context context) {
        // Worked case: the count is 0, the first upload fails (1), the retry fails (2), the next
        // fails (3), then this guard stops further calls until a new enqueue sets the count back
        // to 0.
        if (eventQueue.isEmpty() || retryCount >= 3) return;
        ArrayList<TrackEvent> list = new ArrayList<>();
        while (!eventQueue.isEmpty()) {
            TrackEvent event = eventQueue.poll();
            // poll returns null if another thread empties the queue between the isEmpty check and
            // the poll, so null results are skipped.
            if (event != null) {
                list.add(event);
            }
        }
        UploadManager.getInstance().getUploader().upload(context, list, new ResultCallback3<ArrayList<TrackEvent>>() {
            @Override
            public void onCallback(int code, String message, ArrayList<TrackEvent> data) {
                // A nonzero code with null data also takes this branch, so nothing is re-queued in
                // that case.
                if (code == 0 || data == null) {
                    // 上传成功，重置重试计数
                    retryCount = 0;
                } else {
                    // 上传失败，增加重试计数，并重新加入上传队列
                    for (TrackEvent item : data) {
                        if (item != null)
                            eventQueue.add(item);
                    }
                    retryCount++;
                }
                // 无论成功还是失败，都尝试下一次上传
                flushQueue(EventUploadQueue.this, context);
            }
        }, true);
    }

    private void uploadBatchDirect(final Context context) {
        if (eventQueue.isEmpty() || retryCount >= 3) return;
        ArrayList<TrackEvent> list = new ArrayList<>();
        while (!eventQueue.isEmpty()) {
            TrackEvent event = eventQueue.poll();
            if (event != null) {
                list.add(event);
            }
        }
        UploadManager.getInstance().getUploader().uploadDirect(context, list, new ResultCallback3<ArrayList<TrackEvent>>() {
            @Override
            public void onCallback(int code, String message, ArrayList<TrackEvent> data) {
                if (code == 0 || data == null) {
                    // 上传成功，重置重试计数
                    retryCount = 0;
                } else {
                    // 上传失败，增加重试计数，并重新加入上传队列
                    for (TrackEvent item : data) {
                        if (item != null)
                            eventQueue.add(item);
                    }
                    retryCount++;
                }
                // 无论成功还是失败，都尝试下一次上传
                flushQueueDirect(EventUploadQueue.this, context);
            }
        }, true);
    }

    /**
     * These static helpers give other code direct access to the queue and the counter and bypass
     * the enqueue reset.
     */
    public static ConcurrentLinkedQueue getQueue(EventUploadQueue mgr) {
        return mgr.eventQueue;
    }

    public static int incrementRetryCount(EventUploadQueue mgr) {
        // Post-increment returns the count before the change, e.g. it returns 1 and leaves the
        // count at 2.
        return mgr.retryCount++;
    }

    public static int setRetryCount(EventUploadQueue mgr, int n) {
        mgr.retryCount = n;
        return n;
    }

    public static void flushQueue(EventUploadQueue mgr, Context ctx) {
        mgr.uploadBatch(ctx);
    }

    public static void flushQueueDirect(EventUploadQueue mgr, Context ctx) {
        mgr.uploadBatchDirect(ctx);
    }

    /**
     * Returns the simple name doubled after describeClassNameFive, which calls
     * describeClassNameThrice and then describeClassNameFour; every result in that chain is
     * discarded.
     */
    public String describeClassName() {
        describeClassNameFive();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameTwice() {
        describeClassName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameThrice() {
        describeClassNameFour();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameFour() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameFive() {
        describeClassNameThrice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    /**
     * These loops have empty bodies and no effect.
     */
    public void spinIdle() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinIdleMore() {
        for (int i = 0; i < 68; i++) {}
    }
}
