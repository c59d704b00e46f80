package app.media

import android.graphics.Bitmap

import app.core.res.AppResources

internal object SunBitmapSupplier : () -> Bitmap {
    override operator fun invoke(): Bitmap {
        return ResourceUtils.getBitmap(AppResources.drawable.ic_sun)
    }
}
