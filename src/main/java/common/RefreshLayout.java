package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A sideways pull to refresh around a horizontal list: where the EdgeChecker says the list is at its first
 * (or last) item, dragging on past it pulls the list along and a disc grows at that edge, from minScale to
 * maxScale of the radius (and from minAlpha to opaque, where alpha is enabled). Let go past the full size
 * (autoSelect) and the listener refreshes; the disc stays for the delay it sets, then the list springs back.
 * A pull stops at the full size unless the layout is infinite.
 */
public class RefreshLayout extends FrameLayout {
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float minScale = 1f;
    private float maxScale = 1f;
    private boolean infinite;
    private boolean autoSelect;
    private boolean alphaEnabled;
    private float minAlpha = 1f;
    private float radius = 40f;
    private EdgeChecker edgeChecker;
    private RefreshListener listener;
    private int delay;
    private float downX;
    private float downY;
    private boolean dragging;
    private float pull;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        discPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }

    public void setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setEdgeChecker(EdgeChecker edgeChecker) {
        this.edgeChecker = edgeChecker;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    /** How long (ms) the disc stays after a refresh starts. */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    /** The pull at which the disc is full size. */
    private float fullPull() {
        return 2 * radius * maxScale;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && edgeChecker != null) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                dragging = dx > 0 ? edgeChecker.isFirstItem(content) : edgeChecker.isLastItem(content);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            setPull(infinite ? dx : Math.max(-fullPull(), Math.min(fullPull(), dx)));
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (autoSelect && Math.abs(pull) >= fullPull() && listener != null) {
                delay = 0;
                listener.onRefresh(this);
                postDelayed(() -> setPull(0), delay);
            } else {
                setPull(0);
            }
        }
        return true;
    }

    private void setPull(float pull) {
        this.pull = pull;
        if (getChildAt(0) != null) {
            getChildAt(0).setTranslationX(pull);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pull == 0) {
            return;
        }
        float progress = Math.min(1f, Math.abs(pull) / fullPull());
        float scale = minScale + (maxScale - minScale) * progress;
        discPaint.setAlpha(Math.round(255 * (alphaEnabled ? minAlpha + (1 - minAlpha) * progress : 1f)));
        float x = pull > 0 ? pull / 2 : getWidth() + pull / 2;
        canvas.drawCircle(x, getHeight() / 2f, radius * scale, discPaint);
    }
}
