package app.ui;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public class ImageMemoryCache extends SizeBoundedCache<Key, Resource<?>> implements MemoryCache {
  private MemoryCache.ResourceRemovedListener listener;
  
  public ImageMemoryCache(long paramLong) {
    super(paramLong);
  }
  
  @Override
  public int getSize(@Nullable Resource<?> paramResource) {
    return (paramResource == null) ? super.getSize(null) : paramResource.getSize();
  }
  
  @Override
  public void onItemEvicted(@NonNull Key paramkey, @Nullable Resource<?> paramResource) {
    if (listener != null && paramResource != null)
      listener.onResourceRemoved(paramResource); 
  }
  
  @Override
  public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener paramResourceRemovedListener) {
    listener = paramResourceRemovedListener;
  }
  
  @Override
  @SuppressLint({"InlinedApi"})
  public void trimMemory(int paramInt) {
    if (paramInt >= 40) {
      clearMemory();
    } else if (paramInt >= 20 || paramInt == 15) {
      trimToSize(getMaxSize() / 2L);
    } 
  }
}
