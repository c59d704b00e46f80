/*
 * Hands a view's width and height to a callback: at once when they are known, otherwise after the
 * next layout pass.
 */
package core.common.base.view.fix.helper;

import android.view.View;
import android.view.ViewTreeObserver;
import java.util.function.BiConsumer;

/** Gives a view's size once it has been laid out (app.ui.ViewSizeCallback). */
public final class ViewSizeObserver {
    private ViewSizeObserver() {
    }

    public static void awaitSize(View view, BiConsumer<Integer, Integer> onSize) {
        // Either side above 0 counts as laid out, so a 0×50 view reports at once.
        if (view.getWidth() > 0 || view.getHeight() > 0) {
            onSize.accept(view.getWidth(), view.getHeight());
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before the callback so it fires only once; the size may
                // still be 0 if that layout gave none.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onSize.accept(view.getWidth(), view.getHeight());
            }
        });
    }
}
