/*
 * HorizontalScrollView that settles which container owns a drag. dispatchTouchEvent records the
 * DOWN point, then on each MOVE compares horizontal and vertical travel with the system touch
 * slop, asking the parent to keep out of horizontal drags and handing vertical ones back. The
 * intercepting flag, reset on DOWN, UP and CANCEL, stops those checks once a horizontal drag is
 * confirmed. Touch start and end go to an OnTouchStateChangeListener, and scroll changes go to an
 * OnScrollListener, when those listeners are set.
 */
package app.client.common.widget.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

import app.ui.Marker2;

public class HorizontalScrollTouchView extends HorizontalScrollView implements Marker2 {
    private float downY = 0;
    private float downX = 0;
    private OnTouchStateChangeListener touchStateListener;
    /**
     * Scaled touch slop from ViewConfiguration, read in each constructor; movement at or under it
     * counts as neither horizontal nor vertical.
     */
    private float touchSlop;
    /**
     * 检测到横向拖动后为 true，直到下一次 DOWN、UP 或 CANCEL
     */
    private boolean intercepting = false;

    private OnScrollListener scrollListener;

    public HorizontalScrollTouchView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public HorizontalScrollTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public HorizontalScrollTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * The null check covers the view not yet being attached to a parent.
     */
    private void setParentDisallowIntercept(boolean isDisallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(isDisallow);
        }
    }

    /**
     * Calls selfNameDoubledB and discards its result, then returns the simple class name written
     * twice.
     */
    public String selfNameDoubledA() {
        selfNameDoubledB();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledB() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The superclass handles the event first, so scrolling works as usual; the bookkeeping
        // below only runs when it reports the event handled.
        boolean handled = super.dispatchTouchEvent(ev);

        // 已确认横向拖动时，不再处理 MOVE
        if (ev.getAction() == MotionEvent.ACTION_MOVE && intercepting) {
            return handled;
        }

        if (!handled) {
            return handled;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downX = ev.getX();
            intercepting = false;

            // Claims the gesture at DOWN so the parent cannot take it before the direction is
            // known.
            setParentDisallowIntercept(true);

            if (touchStateListener != null) {
                touchStateListener.onTouchStart();
            }

        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {

            intercepting = false;
            setParentDisallowIntercept(false);

            if (touchStateListener != null) {
                touchStateListener.onTouchEnd();
            }

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 横向移动超过 touchSlop 时阻止父容器拦截，纵向移动超过时交还父容器

            float currentY = ev.getY();
            float currentX = ev.getX();

            float offsetY = currentY - downY;
            float offsetX = currentX - downX; // 水平滑动

            float distanceY = Math.abs(offsetY);
            float distanceX = Math.abs(offsetX);
            // Example with a slop of 8: a move of 20 right and 5 down claims the gesture; 3 right
            // and 12 down returns it to the parent; 6 right and 6 down changes nothing.
            if (distanceX > distanceY && distanceX > this.touchSlop) {
                intercepting = true;
                setParentDisallowIntercept(true);
            } else if (distanceY > distanceX && distanceY > this.touchSlop) {
                setParentDisallowIntercept(false);
            }
        }
        return handled;
    }

    @Override
    @SuppressLint("NewApi")
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            // The state byte is always 0 here; the scroll values are passed through unchanged.
            scrollListener.onScrolled(l, t, oldl, oldt, (byte) 0);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnTouchStateChangeListener(OnTouchStateChangeListener listener) {
        touchStateListener = listener;
    }

    public void idleSpinC() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 96; __idleSpinIndex++) {}
    }

    public interface OnScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt, byte newState);
    }

    public interface OnTouchStateChangeListener {
        void onTouchStart();

        void onTouchEnd();
    }
}
