/*
 * RecyclerView item decoration for grid and staggered grid layouts that reserves gaps between
 * items and paints them in one color. getItemOffsets splits each horizontal gap across the columns
 * and drops the bottom gap on the last row. onDraw paints a bar under and to the right of each
 * attached child unless the color is 0. Span count and row checks read the parent's layout manager
 * on each call.
 */
package app.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * When true, no horizontal gap is reserved between columns; only bottom gaps remain.
     */
    private boolean justHorizontal;
    private int dividerHeight;
    private Paint dividerPaint;

    public GridDividerDecoration(int dividerHeight, @ColorInt int dividerColor) {
        this(dividerHeight, dividerColor, false);
    }

    public GridDividerDecoration(int dividerHeight, @ColorInt int dividerColor, boolean justHorizontal) {
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        this.justHorizontal = justHorizontal;
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

            // The second bar sits right of the child, past its right margin, and extends an extra
            // dividerHeight down so it meets the bar below.
            top = child.getTop();
            bottom = child.getBottom() + dividerHeight;
            left = child.getRight() + params.rightMargin;
            right = left + dividerHeight;
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Returns -1 for any other layout manager.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isInFirstRow(int itemPos, int spanCount) {
        return itemPos < spanCount;
    }

    /**
     * Grids and vertical staggered grids treat the item closing each row as rightmost, e.g. 2, 5
     * and 8 with three spans. Horizontal staggered grids treat every position from the count
     * rounded down to a multiple of spanCount as rightmost, e.g. 9 onward for 10 items and 3
     * spans.
     */
    private boolean isRightmostItem(RecyclerView parent, int itemPos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((itemPos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                // 如果是最后一列，则不需要绘制右边
                if (itemPos >= childCount)
                    return true;
            }
        }
        return false;
    }

    private boolean isBottomItem(RecyclerView parent, int itemPos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // With a partial last row, the item is in the bottom row when its row index plus one
            // equals childCount / spanCount + 1; with full rows, when it equals childCount /
            // spanCount. Example with 3 spans: 7 items put positions 6 and up in the bottom row,
            // and 6 items put positions 3 to 5 there.
            boolean bottom = childCount % spanCount != 0 ?
                        (childCount / spanCount + 1 == itemPos / spanCount + 1 ) :
                        (childCount / spanCount == itemPos / spanCount + 1) ;
            if (bottom) { // 如果是最后一行，则不需要绘制底部
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Counts everything from the last multiple of spanCount onward as bottom, e.g. 7
                // items and 3 spans mark position 6; a count that divides evenly marks nothing.
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (itemPos >= childCount)
                    return true;
                // StaggeredGridLayoutManager 且横向滚动
            } else {
                // 如果是最后一行，则不需要绘制底部
                if ((itemPos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public String selfNameDoubledA() {
        selfNameDoubledC();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledB() {
        selfNameDoubledD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledC() {
        selfNameDoubledD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledD() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int itemPos = lp.getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        // Uses the adapter's full item count, not the attached children, so row checks see the
        // whole data set.
        int childCount = parent.getAdapter().getItemCount();
        isRightmostItem(parent, itemPos, spanCount, childCount);
        boolean bottomItem = isBottomItem(parent, itemPos, spanCount, childCount);

        // leftMax is the total horizontal inset each item gets, (spanCount - 1) / spanCount of the
        // gap, and leftDivider is the step by which the left share grows per column. Example with
        // a 12 px gap and 3 spans: leftMax is 8 and leftDivider is 4, so columns 0, 1 and 2 get
        // left/right insets of 0/8, 4/4 and 8/0, and neighbouring insets add up to 12.
        int leftMax = (justHorizontal ? 0 : dividerHeight) * (spanCount - 1)/spanCount;
        int leftDivider = (justHorizontal ? 0 : dividerHeight) - leftMax;
        int left = itemPos % spanCount * leftDivider;
        // 最后一行不留底部间距
        outRect.set(left, 0, leftMax - left, bottomItem ? 0 : dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A color of 0 is fully transparent, so drawing is skipped; the offsets are still applied.
        if (dividerPaint.getColor() == 0) {
            return;
        }
        drawDividers(c, parent);
    }

    public void idleSpinI() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 38; __idleSpinIndex++) {}
    }

    public void idleSpinJ() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 72; __idleSpinIndex++) {}
    }
}
