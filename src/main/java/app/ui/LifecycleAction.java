package app.ui;

/**
 * A functional interface to have less (unused) methods when
 * overriding the lifecycle callbacks.
 *
 * 针对重写生命周期回调方法来减少不被使
 * 用的方法，只作为一个功能接口。
 *
 */
@FunctionalInterface
public interface LifecycleAction extends StreamListener {

    @Override
    void onComplete();

    @Override
    default void onCancel() {
        // do nothing
    }

    @Override
    default void onError(Throwable error) {
        // do nothing
    }

    @Override
    default void onStart() {
        // do nothing
    }
}
