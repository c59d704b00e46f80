/*
 * Lets an object that wraps a task hand back the inner Runnable it holds.
 */
package app.ui;

/**
 * 执行器包装接口
 */

public interface RunnableWrapper {
    @NullabilityHint
    Runnable getWrappedRunnable();
}
