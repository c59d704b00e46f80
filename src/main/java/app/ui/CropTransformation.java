package app.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Crops an image to fill its view. */
public class CropTransformation extends CenterCrop {
}
