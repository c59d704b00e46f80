/*
 * Glide bitmap transformation that scales an image to fit inside the target size while keeping its
 * aspect ratio, leaving the pixel work to TransformationUtils.fitCenter.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class FitCenterTransformation extends Transformation{
  /**
   * The disk cache key is built from these UTF-8 bytes, so changing the string makes earlier
   * cached results unreachable.
   */
  private static final String ID = "com.bumptech.glide.load.resource.bitmap.FitCenter";
  
  private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
  
  @Override
  public boolean equals(Object other) {
    return other instanceof FitCenterTransformation;
  }
  
  /**
   * All instances compare equal, so a fixed hash keeps equals and hashCode consistent when
   * instances serve as cache keys.
   */
  @Override
  public int hashCode() {
    return 1572326941;
  }
  
  @Override
  public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }
  
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
