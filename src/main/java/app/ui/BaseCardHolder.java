/*
 * Card holder task: its action opens the target string through AdUtils, it inflates a layout into
 * the given container, looks up views in it, hands jobs to the presenter and reports a boolean
 * outcome to an optional callback. Context and activity are always taken from the container.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import app.client.module.task.event.stream.dispatch.BaseTask;
import lifecycle.AdUtils;
import app.feature.module.context.ActivityFinder;
import app.client.module.ads.task.LifecycleBoundTask;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCardHolder extends BaseTask {
    private LifecycleBoundTask presenter;
    private View contentView;
    private BooleanCallback<Boolean> resultCallback;
    private ViewGroup container;

    private String target;

    private Map<Integer, View> viewCache = new HashMap<>();

    public BaseCardHolder(LifecycleBoundTask presenter, ViewGroup container, String target) {
        this.presenter = presenter;
        this.container = container;
        this.target = target;

        // Registered once in the constructor, so running this task's action opens target in the
        // activity found from the container's context.
        setAction(() -> {
            openTarget();
        });

    }

    private void openTarget() {
        AdUtils.open(ActivityFinder.getActivity(getContext()), target);

    }

    public void forward(Job runnable) {
        presenter.runTask(runnable);
    }

    public void inflateContent(int layoutId) {
        // With attachToRoot true, LayoutInflater returns the container itself, so contentView is
        // the container and later lookups search all of its children.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, container, true);
    }

    public String getTarget() {
        return target;
    }

    /**
     * Checks viewCache first, then searches contentView; on a miss inflateContent must already
     * have run, or contentView is null and this throws. The unchecked cast means a wrong T fails
     * at the caller's assignment.
     */
    public final <T extends View> T findView(@IdRes int viewId) {
        View view = this.viewCache.get(viewId);
        if (view != null) {
            return (T) view;
        }
        return this.contentView.findViewById(viewId);
    }

    public BaseCardHolder setResultCallback(BooleanCallback<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public Activity getActivity() {
        return ActivityFinder.getActivity(getContext());
    }

    public Context getContext() {
        return this.container.getContext();
    }

    /**
     * A no-op when no callback has been set.
     */
    public void notifyResult(boolean result) {
        if (this.resultCallback != null) {
            this.resultCallback.call(result);
        }
    }
}
