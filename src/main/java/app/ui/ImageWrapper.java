/*
 * Adapts a TTImage to NativeAd.Image. It returns the image's URL, or the base class's null when no
 * image was given.
 */
package app.ui;

import com.bytedance.sdk.openadsdk.TTImage;

public class ImageWrapper extends BaseNativeImage {

    private TTImage image;

    public ImageWrapper(TTImage image) {
        this.image = image;
    }

    @Override
    public String getImageUrl() {
        return image != null ? image.getImageUrl() : super.getImageUrl();
    }
}
