/*
 * Static checks for touch routing: whether a view is of a scrolling kind, and whether a point in a
 * parent's coordinates lands on one of its children, with the shift into that child's coordinates.
 */
package app.ui;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** Touch-point helpers of ScrollChecker. */
public final class ViewTouchUtils {
    private ViewTouchUtils() {
    }

    /**
     * Decided by type alone, so a list that cannot scroll now still counts.
     */
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    /** Whether (x, y) in the parent's coordinates falls on the child; if so, out gets the offset into it. */
    public static boolean isTouchPointInChild(ViewGroup parent, View child, float x, float y, PointF out) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Adds the parent's scroll and subtracts the child's edges; e.g. x=50, scrollX=0, left=30
        // gives localX=20 and out.x=-30.
        float localX = x + parent.getScrollX() - child.getLeft();
        float localY = y + parent.getScrollY() - child.getTop();
        boolean inChild = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (inChild && out != null) {
            out.set(localX - x, localY - y);
        }
        return inChild;
    }
}
