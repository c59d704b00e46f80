/*
 * Stand-in for com.acap.world's WorldBufferView (an unpublished library whose member names are
 * obfuscated): a View over a "world" that may be wider or taller than itself. A drag or fling scrolls
 * it; a subclass lays the world out, draws it and hears presses, clicks and scrolls in world
 * coordinates through the hooks below.
 */
package com.acap.world;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

public class WorldBufferView extends View {
    private final WorldParameter world = new WorldParameter();
    private OverScroller scroller;
    private GestureDetector gestures;
    private boolean pressed;

    public WorldBufferView(Context context) {
        super(context);
        init(context);
    }

    public WorldBufferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorldBufferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                setPressedAt(true, e);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                OooOOo0(e.getX() + getScrollX(), e.getY() + getScrollY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
                setPressedAt(false, e);
                // keep the gesture when the world can move the way the finger goes
                boolean horizontal = Math.abs(dx) >= Math.abs(dy);
                if (horizontal ? getMaxScrollX() > 0 : getMaxScrollY() > 0) {
                    disallowParentIntercept(true);
                }
                moveTo(getScrollX() + Math.round(dx), getScrollY() + Math.round(dy));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent e, float vx, float vy) {
                scroller.fling(getScrollX(), getScrollY(), -Math.round(vx), -Math.round(vy),
                        0, getMaxScrollX(), 0, getMaxScrollY());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /** The world's size changed (view resized or {@link #OooO0o()}): set it with {@code world.OooOoO(w, h)}. */
    public void OooOO0o(WorldParameter world, int width, int height) {
    }

    /** The finger went down on ({@code pressed}) or left (not pressed) the world point x, y. */
    public void OooOOO0(boolean pressed, float x, float y) {
    }

    /** The user scrolled the world from oldX, oldY to newX, newY. */
    public void OooOOOo(int oldX, int oldY, int newX, int newY, int dx, int dy) {
    }

    /** A tap at the world point x, y. */
    public void OooOOo0(float x, float y) {
    }

    /** Draws the world; the canvas is in world coordinates. */
    public void OooOoo(Canvas canvas) {
    }

    /** Draws over the world (a pressed highlight...), in world coordinates. */
    public void OooOoo0(Canvas canvas) {
    }

    /** Lays the world out again, e.g. after new data, and redraws. */
    public void OooO0o() {
        if (getWidth() > 0 && getHeight() > 0) {
            world.OooOoO(getWidth(), getHeight());
            OooOO0o(world, getWidth(), getHeight());
            scrollTo(clamp(getScrollX(), getMaxScrollX()), clamp(getScrollY(), getMaxScrollY()));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        OooO0o();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressedAt(false, event);
            disallowParentIntercept(false);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // View.draw has already moved the canvas by the scroll: it is in world coordinates
        OooOoo(canvas);
        OooOoo0(canvas);
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return Math.max(world.getWidth(), getWidth());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(world.getHeight(), getHeight());
    }

    private void setPressedAt(boolean press, MotionEvent e) {
        if (pressed != press) {
            pressed = press;
            OooOOO0(press, e.getX() + getScrollX(), e.getY() + getScrollY());
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void moveTo(int x, int y) {
        int oldX = getScrollX();
        int oldY = getScrollY();
        int newX = clamp(x, getMaxScrollX());
        int newY = clamp(y, getMaxScrollY());
        if (newX != oldX || newY != oldY) {
            scrollTo(newX, newY);
            OooOOOo(oldX, oldY, newX, newY, newX - oldX, newY - oldY);
        }
    }

    private int getMaxScrollX() {
        return Math.max(0, world.getWidth() - getWidth());
    }

    private int getMaxScrollY() {
        return Math.max(0, world.getHeight() - getHeight());
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
