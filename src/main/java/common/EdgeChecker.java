package common;

import android.view.View;

/** Tells a RefreshLayout whether its content is at its first or last item, where a pull may start. */
public interface EdgeChecker {
    boolean isFirstItem(View child);

    boolean isLastItem(View child);
}
