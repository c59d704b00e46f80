package app.ui;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollChecker extends ScrollBoundary {

    /**
     * Follows the child under the touch point and checks whether it can scroll up.
     * A child tagged "fixed" blocks the scroll.
     *
     * @return true if view can scroll up at current position
     */
    public static boolean canScrollUpAt(@NonNull View view, PointF touchPoint, boolean isParentScroll) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && touchPoint != null && !ViewTouchUtils.isScrollableView(view)) {
            // descend into the first child that contains the touch point
            ViewGroup vg = (ViewGroup) view;
            PointF inChildCoords = new PointF();
            for (int i = 0, count = vg.getChildCount(); i < count; i++) {
                View child = vg.getChildAt(i);
                if (ViewTouchUtils.isTouchPointInChild(vg, child, touchPoint.x, touchPoint.y, inChildCoords)) {
                    Object fixedTag = child.getTag();
                    if ("fixed".equals(fixedTag)) {
                        return false;
                    }
                    touchPoint.offset(inChildCoords.x, inChildCoords.y);
                    boolean canScroll = canScrollUpAt(child, touchPoint, isParentScroll);
                    touchPoint.offset(-inChildCoords.x, -inChildCoords.y);
                    return canScroll;
                }
            }
        }
        return isParentScroll || canScrollUp(view);
    }

    /**
     * Follows the top-most child under the touch point and checks whether it can scroll down.
     * A child tagged "fixed" blocks the scroll.
     *
     * @return true if view can scroll down at current position
     */
    public static boolean canScrollDownAt(@NonNull View view, PointF touchPoint) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && touchPoint != null) {
            // descend into the top-most child that contains the touch point
            ViewGroup vg = (ViewGroup) view;
            PointF inChildCoords = new PointF();
            for (int i = vg.getChildCount(); i > 0; i--) {
                View child = vg.getChildAt(i - 1);
                if (ViewTouchUtils.isTouchPointInChild(vg, child, touchPoint.x, touchPoint.y, inChildCoords)) {
                    Object fixedTag = child.getTag();
                    if ("fixed".equals(fixedTag)) {
                        return false;
                    }
                    touchPoint.offset(inChildCoords.x, inChildCoords.y);
                    boolean canScroll = canScrollDownAt(child, touchPoint);
                    touchPoint.offset(-inChildCoords.x, -inChildCoords.y);
                    return canScroll;
                }
            }
        }
        return true;
    }

    /**
     * Check if view can scroll down; on API 14 and above this checks horizontal
     * scrolling toward the end.
     *
     * @return true if view can scroll down
     */
    public static boolean canScrollDown(@NonNull View view) {
        boolean ret;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final int count = absListView.getChildCount();
                ret = count > 0
                        && (absListView.getLastVisiblePosition() < count - 1
                        || absListView.getChildAt(count - 1).getBottom() > absListView.getPaddingBottom());
            } else {
                ret = view.getScrollY() < 0;
            }
        } else {
            ret = view.canScrollHorizontally(1);
        }
        return ret;
    }

    /**
     * Check if view can scroll up; on API 14 and above this checks horizontal
     * scrolling toward the start.
     *
     * @return true if view can scroll up
     */
    public static boolean canScrollUp(@NonNull View view) {
        boolean ret;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final int count = absListView.getChildCount();
                ret = count > 0
                        && (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0).getTop() < absListView
                        .getPaddingTop());
            } else {
                ret = view.getScrollY() > 0;
            }
        } else {
            ret = view.canScrollHorizontally(-1);
        }
        return ret;
    }

    @Override
    public boolean canChildScrollDown(View view) {
        return canScrollDownAt(view, touchPoint);
    }

    @Override
    public boolean canChildScrollUp(View view) {
        return canScrollUpAt(view, touchPoint, isParentScroll);
    }
}
