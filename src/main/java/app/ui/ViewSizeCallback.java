/*
 * BaseTask that completes once its view reports a usable size, then exposes that width and height.
 * call() waits 100 ms through MainHandler.postDelayed, then asks ViewSizeObserver for the size. A
 * size that is too small runs call() again, so the task keeps retrying after another 100 ms until
 * the view is laid out.
 */
package app.ui;

import android.view.View;

import app.client.module.task.event.stream.dispatch.BaseTask;
import core.common.base.view.fix.helper.MainHandler;
import core.common.base.view.fix.helper.ViewSizeObserver;

public class ViewSizeCallback extends BaseTask {

    private View view;

    private int width;
    private int height;

    public ViewSizeCallback(View v) {
        view = v;
    }

    private void onSizeReady(Integer width, Integer height) {
        // Width must exceed 0 and height must exceed 1. The stored values come from view.getWidth
        // and getHeight, not from the reported arguments, and any failure while rescheduling goes
        // to handleError.
        if (width > 0 && height > 1) {
            this.width = view.getWidth();
            this.height = view.getHeight();
            complete();
        } else {
            try {
                call();
            } catch (Throwable e) {
                handleError(e);
            }
        }
    }

    private void registerSizeCallback() {
        ViewSizeObserver.awaitSize(view, (width, height) -> onSizeReady(width, height));
    }

    public View getView() {
        return view;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void call() throws Throwable {
        MainHandler.postDelayed(() -> registerSizeCallback(), 100L);
    }
}
