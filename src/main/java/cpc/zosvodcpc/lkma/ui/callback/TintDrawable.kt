/*
 * Fills its bounds with a rounded rectangle in one colour, with corner radius half the height so
 * the ends are round; subclasses fix the colour.
 */
package cpc.zosvodcpc.lkma.ui.callback

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A pill filled with one colour, e.g. the AQI badge behind a day row's temperature. */
open class TintDrawable(color: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        // Bounds of 100×40 give a radius of 20: two semicircular ends joined by a band 60 wide.
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        // Redraws so that a changed alpha shows at once; setColorFilter does the same.
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Translucent because the area outside the rounded ends stays transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
