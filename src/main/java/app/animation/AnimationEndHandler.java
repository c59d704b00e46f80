/*
 * Turns an animation-end event into a call on one stored string callback. setCallBack stores it
 * and returns the handler for chaining, and onAnimationEnd later invokes it, ignoring which view
 * finished. The simple-name helpers each build the runtime class name written twice.
 */
package app.animation;

import android.widget.ImageView;

/**
 * 动画结束处理器
 * 为动画结束事件提供统一接口
 */
public class AnimationEndHandler implements AnimationEndListener {

    // 回调函数
    private Callback<String> callBack;

    /**
     * Runs repeatedSimpleName, which in turn runs simpleNameTwice, and discards both results; for
     * this class the return value is AnimationEndHandlerAnimationEndHandler.
     */
    public String doubledSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String duplicatedSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * 动画结束回调
     * 执行注册的回调函数
     */
    @Override
    public void onAnimationEnd(ImageView imageView) {
        // With no callback set, the event is dropped without error; the callback always receives
        // an empty string literal, never the view.
        if (callBack != null) {
            callBack.call("");
        }
    }

    /**
     * 设置回调函数
     * @param callback 要设置的回调
     * @return 当前处理器实例
     */
    public AnimationEndHandler setCallBack(Callback<String> callback) {
        callBack = callback;
        return this;
    }

    public void countTo94() {
        for (int i = 0; i < 94; i++) {}
    }

    public void countTo32() {
        for (int i = 0; i < 32; i++) {}
    }
}
