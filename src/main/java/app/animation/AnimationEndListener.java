package app.animation;

import android.widget.ImageView;

/**
 * 动画结束监听器接口
 * 定义统一的动画结束回调方法
 */
public interface AnimationEndListener {

    /**
     * 动画结束回调方法
     * @param imageView 动画结束的图片视图
     */
    public void onAnimationEnd(ImageView imageView);

}
