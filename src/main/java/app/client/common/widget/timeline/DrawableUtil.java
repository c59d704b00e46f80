/*
 * Static helpers that choose between newer and older Android view and resource calls by checking
 * Build.VERSION.SDK_INT at run time. They also load the app's nine-patch background and tint it
 * with a single color.
 */
package app.client.common.widget.timeline;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.candroidire.projects.ctsknow.R;

/**
 * 用于兼容 5.0 API 变更的 Drawable 工具类
 */
final class DrawableUtil {
    /**
     * Private constructor keeps the helper from being instantiated from outside.
     */
    private DrawableUtil() {
    }

    /**
     * From Lollipop (API 21) on, Context.getDrawable is used; below that it falls back to
     * Resources.getDrawable.
     */
    public static Drawable loadDrawable(@NonNull Context context, @DrawableRes int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getDrawable(id) : context.getResources().getDrawable(id);
    }

    /**
     * setBackground exists from Jelly Bean (API 16); older releases only have
     * setBackgroundDrawable.
     */
    public static void setViewBackground(@NonNull View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }

    }

    /**
     * 用 SRC_IN 颜色滤镜给九宫格图染色
     * <p>
     * 例如，如果要染色为浅蓝色，则应该传入 Color.parseColor("#B3E5FC")
     */
    public static Drawable tintNinePatch(@NonNull Context context, @ColorInt int tintColor) {
        // The cast assumes the resource loads as a NinePatchDrawable; any other drawable type
        // throws ClassCastException here.
        NinePatchDrawable drawable = (NinePatchDrawable) loadDrawable(context, R.mipmap.nine_patch_bg);
        // SRC_IN keeps the image's alpha and replaces its color, so transparent padding stays
        // transparent and every opaque pixel takes tintColor.
        drawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    public String selfNameDoubledA() {
        selfNameDoubledC();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledB() {
        selfNameDoubledA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledC() {
        selfNameDoubledA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleSpinA() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 82; __idleSpinIndex++) {}
    }

    public void idleSpinB() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 88; __idleSpinIndex++) {}
    }
}
