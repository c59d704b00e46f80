/*
 * Converts scaled pixels to whole pixels using the context's display metrics.
 */
package app.animation;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int sp2px(Context context, float sp) {
        // Rounds to the nearest pixel, e.g. 14sp at a scaled density of 2.0 gives 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
