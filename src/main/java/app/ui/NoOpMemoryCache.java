/*
 * Glide MemoryCache that keeps nothing: both sizes are zero, remove finds nothing, and clearing,
 * trimming or changing the size multiplier does nothing.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public class NoOpMemoryCache implements MemoryCache {
  private MemoryCache.ResourceRemovedListener listener;
  
  @Override
  public void clearMemory() {}
  
  @Override
  public long getCurrentSize() {
    return 0L;
  }
  
  @Override
  public long getMaxSize() {
    return 0L;
  }
  
  @Override
  @Nullable
  public Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource) {
    // A non-null resource is handed straight back to the listener as if evicted, so the listener
    // must be set before the first put.
    if (resource != null)
      listener.onResourceRemoved(resource); 
    return null;
  }
  
  @Override
  @Nullable
  public Resource<?> remove(@NonNull Key key) {
    return null;
  }
  
  @Override
  public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setSizeMultiplier(float multiplier) {}
  
  @Override
  public void trimMemory(int level) {}
}
