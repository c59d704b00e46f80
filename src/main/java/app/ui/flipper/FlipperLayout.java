/*
 * Rotates through an adapter's items with only two child views: even positions are bound into
 * firstView and odd ones into secondView, each rebound through the adapter when its turn comes.
 * setFlipperAdapter loads the first two items and shows the first; startFlipping schedules
 * flipRunnable to call showNext every flipIntervalMs, and each step crossfades the incoming view
 * up from below while the outgoing one fades and moves up. flipping holds the requested state and
 * started the applied one, reconciled by updateFlipping.
 */
package app.ui.flipper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FlipperLayout extends FrameLayout {

    private FlipperAdapter adapter;
    private int displayedChild = 0;
    private boolean flipping;
    private boolean started;
    private View firstView;
    private View secondView;
    private int flipIntervalMs = 3000;
    private int animDurationMs = 500;
    /**
     * Created on the first crossfade and reused after that, so its duration is fixed to
     * animDurationMs at that moment.
     */
    private ValueAnimator animator;

    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            // Checking started makes a callback that was already queued when flipping stopped do
            // nothing, and reposting only here keeps a single running chain.
            if (started) {
                showNext();
                postDelayed(this, flipIntervalMs);
            }
        }
    };

    public FlipperLayout(Context context) {
        this(context, null);
    }



    public FlipperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void resetState() {
        flipping = false;
        started = false;
        displayedChild = 0;
        removeCallbacks(flipRunnable);
        if (animator != null) {
            animator.cancel();
        }
        // The cached views are re-added firstView then secondView so child indexes 0 and 1 match
        // the parity used by the crossfade; both start hidden and unshifted.
        removeAllViews();

        if (firstView != null) {
            firstView.setVisibility(GONE);
            firstView.setTranslationY(0f);
            firstView.setAlpha(1f);
            addView(firstView);
        }
        if (secondView != null) {
            secondView.setVisibility(GONE);
            secondView.setTranslationY(0f);
            secondView.setAlpha(1f);
            addView(secondView);
        }
    }

    private void applyAdapter() {
        flipIntervalMs = adapter.getFlipInterval();
        animDurationMs = adapter.getAnimDuration();
        int count = adapter.getCount();

        if (count >= 1) {
            // The previous view is passed back to the adapter for reuse; with zero items neither
            // slot is rebound.
            firstView = adapter.getView(firstView, 0);
        }
        if (count > 1) {
            secondView = adapter.getView(secondView, 1);
        }

        resetState();

        // 仅第一页可见，等待调用 startFlipping() 开始轮播
        if (count >= 1 && firstView != null) {
            firstView.setVisibility(VISIBLE);
        }
    }

    private void startCrossfade() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(animDurationMs);
            animator.setRepeatCount(0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // For a height of 100 and fraction 0.25, the incoming child has alpha 0.25 and
                    // sits 75 below, while the visible outgoing child has alpha 0.75 and is
                    // shifted up by 25.
                    float fraction = (float) valueAnimator.getAnimatedValue();
                    int count = getChildCount();
                    int activeIndex = displayedChild % 2;
                    for (int i = 0; i < count; i++) {
                        View view = getChildAt(i);
                        if (i == activeIndex) {
                            view.setAlpha(fraction);
                            view.setTranslationY(getHeight() * (1f - fraction));
                            view.setVisibility(VISIBLE);
                        } else if (view.getVisibility() == VISIBLE) {
                            view.setAlpha(1f - fraction);
                            view.setTranslationY(-getHeight() * fraction);
                        }
                    }
                }
            });
        }
        animator.start();
    }

    private void setDisplayedChild(int whichChild) {
        displayedChild = whichChild;

        // Positions wrap around: with 3 items, showNext from position 2 asks for 3 and lands on 0,
        // and a negative request lands on the last item.
        if (whichChild >= adapter.getCount()) {
            displayedChild = 0;
        } else if (whichChild < 0) {
            displayedChild = adapter.getCount() - 1;
        }

        if (displayedChild % 2 == 0) {
            View newFirst = adapter.getView(firstView, displayedChild);
            // A returned view that is not already a child replaces the old slot view at the same
            // index, keeping first at 0 and second at 1.
            if (newFirst.getParent() != this) {
                removeView(firstView);
                addView(newFirst, 0);
            }
            firstView = newFirst;
        } else {
            View newSecond = adapter.getView(secondView, displayedChild);
            if (newSecond.getParent() != this) {
                removeView(secondView);
                addView(newSecond, 1);
            }
            secondView = newSecond;
        }

        // Focus is sampled before the views change so it can be moved forward again if a child
        // held it.
        boolean hasFocus = getFocusedChild() != null;
        startCrossfade();
        if (hasFocus) {
            requestFocus(FOCUS_FORWARD);
        }
    }

    private void updateFlipping() {
        boolean shouldFlip = flipping;
        // Acts only on a change between requested and applied state, so repeated start or stop
        // calls do not queue extra callbacks.
        if (shouldFlip != started) {
            if (shouldFlip) {
                // Starting plays a crossfade on the current child at once and schedules the first
                // advance one interval later.
                startCrossfade();
                postDelayed(flipRunnable, flipIntervalMs);
            } else {
                removeCallbacks(flipRunnable);
                if (animator != null) {
                    animator.cancel();
                }
            }
            started = shouldFlip;
        }
    }

    /**
     * 停止轮播。
     */
    public void stopFlipping() {
        flipping = false;
        updateFlipping();
    }

    /**
     * 开始轮播。
     */
    public void startFlipping() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // 数量为 1 且不允许单项轮播时直接跳过
        if (adapter.getCount() == 1 && !adapter.canFlipSingle()) {
            return;
        }
        flipping = true;
        updateFlipping();
    }

    public void showNext() {
        setDisplayedChild(displayedChild + 1);
    }

    public String probeNameEleven() {
        probeNameTwelve();
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }

    public String probeNameTwelve() {
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this both children are GONE and flipping is off, so nothing shows until a new
        // adapter is set or a crossfade runs.
        resetState();
    }

    /**
     * 设置数据适配器，会立即刷新内部视图。
     *
     * @param adapter 数据源适配器
     */
    public void setFlipperAdapter(FlipperAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            applyAdapter();
        } else {
            stopFlipping();
        }
    }

    public FlipperAdapter getAdapter() {
        return adapter;
    }

    public void idleLoop55() {
    	
        for (int idleCounter = 0; idleCounter < 55; idleCounter++) {}
        
    }
    
    public void idleLoop13() {
    	
       for (int idleCounter = 0; idleCounter < 13; idleCounter++) {}
    }
    
    public void idleLoop31() {
    	
        for (int idleCounter = 0; idleCounter < 31; idleCounter++) {}
       
    }
}
