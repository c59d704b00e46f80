/*
 * Two boolean callbacks for a Glide image load into a LoadTarget: one on failure, with a possibly
 * null GlideException, and one when the resource is ready, with its DataSource.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener<R> {
    boolean onLoadFailed(@Nullable GlideException e, Object model, LoadTarget<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, LoadTarget<R> target, DataSource dataSource, boolean isFirstResource);
}
