package app.ui;

import app.client.module.task.event.stream.dispatch.BaseTask;

/**
 * 任务回调
 */
public interface TaskCallback {
    /**
     * 取消任务
     */
    void onCancel();

    /**
     * 任务开始
     */
    void onBegin(BaseTask task);

    /**
     * 任务成功
     */
    void onSuccess(BaseTask task);

    /**
     * 任务失败
     */
    void onFailure(BaseTask task, Throwable throwable);

    /**
     * 任务结束
     */
    void onFinish();
}
