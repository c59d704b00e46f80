/*
 * Builds a new dotted-line effect on each call: dashes 1dp long separated by 4dp gaps, starting at
 * phase zero.
 */
package app.media

import android.graphics.DashPathEffect

import app.ui.DisplayUtils

internal object DashEffectSupplier : () -> DashPathEffect {
    override operator fun invoke(): DashPathEffect {
        val dashLength = DisplayUtils.dpToPx(1f)
        val dashGap = dashLength * 4

        val intervals = floatArrayOf(dashLength, dashGap)
        val phase = 0f

        return DashPathEffect(intervals,phase)
    }
}
