package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

/** A Glide image-view target that shows the drawable toDrawable makes of the resource (BitmapTarget). */
public abstract class ViewImageTarget<T> extends ImageViewTarget<T> {
    @Deprecated
    public ViewImageTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    public ViewImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(T resource) {
        view.setImageDrawable(toDrawable(resource));
    }

    public abstract Drawable toDrawable(T resource);
}
