package app.ui;

import android.graphics.PointF;
import android.view.View;

/** Decides whether a child can still scroll, given the touch point (ScrollChecker). */
public abstract class ScrollBoundary {
    public PointF touchPoint;
    public boolean isParentScroll;

    public abstract boolean canChildScrollDown(View view);

    public abstract boolean canChildScrollUp(View view);
}
