/*
 * ViewImageTarget for Bitmap loads that turns each bitmap into a BitmapDrawable built with the
 * view's resources, so the drawable takes on the display density.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BitmapTarget extends ViewImageTarget<Bitmap> {
    @Deprecated
    public BitmapTarget(ImageView view, boolean fitXY) {
        super(view, fitXY);
    }

    public BitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    public Drawable toDrawable(Bitmap resource) {
        return new BitmapDrawable(view.getResources(), resource);
    }

}
