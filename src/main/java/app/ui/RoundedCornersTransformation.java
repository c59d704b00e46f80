/*
 * A Glide bitmap transformation that rounds corners by a fixed radius. equals, hashCode and the
 * disk cache key all derive from the radius, so Glide keeps one cached result per radius and
 * shares it between equal instances.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds an image's corners by the given radius in pixels. */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight play no part; only the radius shapes the result.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the class name followed by the radius, so radius 8 gives
        // RoundedCornersTransformation8 and different radii never share a cache entry.
        messageDigest.update(("RoundedCornersTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * RoundedCornersTransformation.class.hashCode() + radius;
    }
}
