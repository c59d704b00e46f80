/*
 * Supplies a half-dp stroke width, converted to pixels per call.
 */
package app.media

import app.ui.DisplayUtils

internal object DashWidthSupplier : () -> Float {
    override operator fun invoke(): Float {
        return DisplayUtils.dpToPx(0.5f)
    }
}
