/*
 * Glide memory cache built on SizeBoundedCache. It measures each entry by its Resource size and
 * tells Glide's removal listener whenever an entry is evicted. trimMemory maps Android trim levels
 * onto clearing or halving the cache.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public class ImageMemoryCache extends SizeBoundedCache<Key, Resource<?>> implements MemoryCache {
  private MemoryCache.ResourceRemovedListener listener;
  
  public ImageMemoryCache(long size) {
    super(size);
  }
  
  @Override
  public int getSize(@Nullable Resource<?> item) {
    return (item == null) ? super.getSize(null) : item.getSize();
  }
  
  @Override
  public void onItemEvicted(@NonNull Key key, @Nullable Resource<?> item) {
    if (listener != null && item != null)
      listener.onResourceRemoved(item); 
  }
  
  @Override
  public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
    this.listener = listener;
  }
  
  @Override
  @SuppressLint({"InlinedApi"})
  public void trimMemory(int level) {
    // Level 40 (background) and above empties the cache, and levels 20 and 15 trim it to half the
    // maximum, so a 100 MB cap becomes 50 MB; levels 5 and 10 change nothing.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getMaxSize() / 2L);
    } 
  }
}
