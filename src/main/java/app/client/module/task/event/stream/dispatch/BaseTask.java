package app.client.module.task.event.stream.dispatch;

import java.util.ArrayList;
import java.util.List;

import app.ui.Action;
import app.ui.FinishAction;
import app.ui.LifecycleAction;
import app.ui.StreamListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One step of work that ends when it says so ({@link #complete()}) or fails; steps chain with
 * {@link #andThen}: the next one runs when this one completes, and an error or a cancel ends the chain.
 * Starting any step of a chain starts the chain at its first step.
 */
public abstract class BaseTask {
    private final List<StreamListener> listeners = new ArrayList<>();
    private BaseTask previous;
    private BaseTask next;
    private Function1<? super Throwable, Unit> errorHandler;
    private boolean finished;
    private boolean cancelled;

    public abstract void call() throws Throwable;

    /** A step that completes at once: the head of a chain built with {@link #then}. */
    public static BaseTask create() {
        return new BaseTask() {
            @Override
            public void call() {
                complete();
            }
        };
    }

    public static BaseTask create(BaseTask task) {
        return task;
    }

    public BaseTask attach(StreamListener listener) {
        listeners.add(listener);
        return this;
    }

    public BaseTask attach(FinishAction action) {
        return attach(new StreamListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                action.onFinish();
            }

            @Override
            public void onError(Throwable th) {
                action.onFinish();
            }

            @Override
            public void onCancel() {
                action.onFinish();
            }
        });
    }

    public BaseTask withAction(LifecycleAction action) {
        return attach(action);
    }

    /** Runs {@code action} once this step has completed. */
    public BaseTask setAction(Action action) {
        return withAction(action::call);
    }

    /** Runs {@code action} when the chain ends at this step, however it ends. */
    public BaseTask doFinally(Runnable action) {
        return attach((FinishAction) action::run);
    }

    /** Handles an error of this step. */
    public BaseTask onError(Function1<? super Throwable, Unit> handler) {
        errorHandler = handler;
        return this;
    }

    /** Chains {@code task} after this step, and returns it. */
    public BaseTask andThen(BaseTask task) {
        next = task;
        task.previous = this;
        return task;
    }

    public BaseTask then(BaseTask task) {
        return andThen(task);
    }

    public BaseTask start() {
        BaseTask head = this;
        while (head.previous != null) {
            head = head.previous;
        }
        head.run();
        return this;
    }

    public BaseTask execute() {
        return start();
    }

    private void run() {
        if (cancelled) {
            return;
        }
        for (StreamListener listener : new ArrayList<>(listeners)) {
            listener.onStart();
        }
        try {
            call();
        } catch (Throwable e) {
            handleError(e);
        }
    }

    public void complete() {
        if (finished || cancelled) {
            return;
        }
        finished = true;
        for (StreamListener listener : new ArrayList<>(listeners)) {
            listener.onComplete();
        }
        if (next != null) {
            next.run();
        }
    }

    public void onGranted() {
        complete();
    }

    public void handleError(Throwable error) {
        if (finished || cancelled) {
            return;
        }
        finished = true;
        if (errorHandler != null) {
            errorHandler.invoke(error);
        }
        for (StreamListener listener : new ArrayList<>(listeners)) {
            listener.onError(error);
        }
        if (next != null) {
            next.cancelFromHere();
        }
    }

    /** Cancels the steps of the chain that have not ended. */
    public void cancel() {
        BaseTask head = this;
        while (head.previous != null) {
            head = head.previous;
        }
        head.cancelFromHere();
    }

    private void cancelFromHere() {
        for (BaseTask task = this; task != null; task = task.next) {
            if (!task.finished && !task.cancelled) {
                task.cancelled = true;
                for (StreamListener listener : new ArrayList<>(task.listeners)) {
                    listener.onCancel();
                }
            }
        }
    }

    public void dispose() {
        cancel();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void onDestroy() {
        cancel();
    }
}
