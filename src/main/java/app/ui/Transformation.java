package app.ui;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** The base of FitCenterTransformation: Glide's bitmap transformation. */
public abstract class Transformation extends BitmapTransformation {
}
