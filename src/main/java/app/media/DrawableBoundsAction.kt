/*
 * Sets a drawable's bounds to its minimum size, anchored at the origin.
 */
package app.media

import android.graphics.drawable.Drawable

internal object DrawableBoundsAction : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
    }
}
