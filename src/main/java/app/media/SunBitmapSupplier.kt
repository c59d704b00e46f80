/*
 * Loads the sun drawable as a bitmap through ResourceUtils on every call.
 */
package app.media

import android.graphics.Bitmap

import com.candroidire.projects.ctsknow.R

internal object SunBitmapSupplier : () -> Bitmap {
    override operator fun invoke(): Bitmap {
        return ResourceUtils.getBitmap(R.drawable.ic_sun)
    }
}
