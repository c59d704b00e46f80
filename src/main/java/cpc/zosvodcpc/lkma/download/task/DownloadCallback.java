package cpc.zosvodcpc.lkma.download.task;

import app.ui.Record;
import app.ui.DownloadEntity;

/**
 * 下载
 */
public interface DownloadCallback {
    /**
     * 开始
     *
     * @param downLoad 下载
     */
    public void onStart(DownloadEntity downLoad);

    /**
     * 完成
     *
     * @param status   状态
     * @param trace    跟踪
     * @param downLoad 下载
     */
    public void onFinish(int status, Record trace, DownloadEntity downLoad);
}
