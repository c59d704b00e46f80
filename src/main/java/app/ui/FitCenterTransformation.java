package app.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class FitCenterTransformation extends Transformation{
  private static final String ID = "com.bumptech.glide.load.resource.bitmap.FitCenter";
  
  private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);
  
  @Override
  public boolean equals(Object paramObject) {
    return paramObject instanceof FitCenterTransformation;
  }
  
  @Override
  public int hashCode() {
    return 1572326941;
  }
  
  @Override
  public Bitmap transform(@NonNull BitmapPool paramBitmapPool, @NonNull Bitmap paramBitmap, int paramInt1, int paramInt2) {
    return TransformationUtils.fitCenter(paramBitmapPool, paramBitmap, paramInt1, paramInt2);
  }
  
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest paramMessageDigest) {
    paramMessageDigest.update(ID_BYTES);
  }
}
