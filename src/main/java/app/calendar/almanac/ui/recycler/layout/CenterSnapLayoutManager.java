/*
 * Lays items out in a line like LinearLayoutManager, but a smooth scroll uses its own scroller
 * that centres the target item and moves at a speed set by the constructor.
 */
package app.calendar.almanac.ui.recycler.layout;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A linear layout whose smooth scroll brings the item to the middle, at the speed given in ms per inch. */
public class CenterSnapLayoutManager extends LinearLayoutManager {
    private final float millisPerInch;

    public CenterSnapLayoutManager(Context context, int orientation, boolean reverseLayout, float millisPerInch) {
        super(context, orientation, reverseLayout);
        this.millisPerInch = millisPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Moves the view's middle onto the box's middle: box 0 to 1000, view 100 to 300,
                // gives 500 - 200 = 300 pixels; snapPreference is ignored.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: 100 ms per inch on a 400 dpi screen gives 0.25 ms per
                // pixel.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
