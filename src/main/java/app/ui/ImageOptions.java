/*
 * Static factory over Glide's RequestOptions.bitmapTransform, giving fresh options that apply the
 * given bitmap transformation.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Glide request options for the ad images. */
public final class ImageOptions {
    private ImageOptions() {
    }

    public static RequestOptions withTransform(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}
