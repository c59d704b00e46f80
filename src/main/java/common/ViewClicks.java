/*
 * Wraps a view so that of(view).click(listener) sets its click listener, replacing any listener
 * the view had before.
 */
package common;

import android.view.View;

/** A view's clicks. */
public final class ViewClicks {
    private final View view;

    private ViewClicks(View view) {
        this.view = view;
    }

    public static ViewClicks of(View view) {
        return new ViewClicks(view);
    }

    public void click(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
