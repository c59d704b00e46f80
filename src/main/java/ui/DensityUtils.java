/*
 * Converts dp to pixels for the context's density, rounding to nearest: 3dp at 1.5 gives 5.
 */
package ui;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
