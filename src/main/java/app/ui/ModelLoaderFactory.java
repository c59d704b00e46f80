/*
 * Produces Glide ModelLoaders from T to Y using a MultiModelLoaderFactory; reset is a hook whose
 * effect each implementation defines.
 */
package app.ui;

import androidx.annotation.NonNull;

public interface ModelLoaderFactory<T, Y> {
  @NonNull
  com.bumptech.glide.load.model.ModelLoader<T, Y> build(@NonNull com.bumptech.glide.load.model.MultiModelLoaderFactory factory);
  
  void reset();
}
