/*
 * Base class for tasks tied to a BaseActivity. The constructor registers the task as a lifecycle
 * observer, and the task disposes itself when the activity reaches ON_DESTROY. Subclasses hand
 * deferred work to runTask, which submits it to the TaskQueue. If the queue refuses, runTask shows
 * an error toast and, one second later on ThreadRunner, reports the activity's launch intent. When
 * the task itself runs, call only tells the activity that a task completed.
 */
package app.client.module.ads.task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.loading.Analytics;
import app.client.module.task.event.stream.dispatch.BaseTask;
import app.base.fix.util.ThreadRunner;
import app.weather.module.base.activity.BaseActivity;
import app.client.core.widget.chart.TaskQueue;

import app.ui.Action;
import app.ui.Toaster;
import app.ui.StringDecoder3;

public abstract class LifecycleBoundTask extends BaseTask implements LifecycleObserver {
    /**
     * Public and non-final, so it can be read directly; getActivity returns this same reference.
     */
    public BaseActivity activity;
    private TaskQueue taskQueue;


    public LifecycleBoundTask(BaseActivity activity, TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
        this.activity = activity;

        // Registering inside the constructor means every instance gets disposed when its activity
        // is destroyed, with no extra wiring by callers.
        activity.getLifecycle().addObserver(this);
    }


    private void logIntent() {
        Analytics.reportIntent(activity.getIntent());
    }


    public void runTask(Action task) {
        // Queue refused the task: report the launch intent a second later
        if (!taskQueue.call(task)) {
            Toaster.showError(StringDecoder3.decode(""));
            // The intent is read from the activity when the delayed runnable fires, one second
            // after the refusal, not at the moment of refusal.
            ThreadRunner.postDelayed(this::logIntent, 1000L);
        }
    }


    @Override
    public void call() throws Throwable {
        activity.onTaskComplete();
    }

    /**
     * All four name helpers end with the same getSimpleName step, so each returns the subclass's
     * simple name twice, for example FooTaskFooTask, or an empty string for an unnamed class.
     */
    public String getDoubledClassName() {
        String name = getDoubledClassNameC();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameAlt() {
        String name = getDoubledClassNameB();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameB() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameC() {
        String name = getDoubledClassNameAlt();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public BaseActivity getActivity() {
        return activity;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposal depends on this observer still being registered with the activity's lifecycle
        // when ON_DESTROY arrives.
        dispose();
    }

    public void spinShort() {
        for (int i = 0; i < 19; i++) {
        }
    }

    public void spinLong() {
        for (int i = 0; i < 25; i++) {
        }
    }
}
