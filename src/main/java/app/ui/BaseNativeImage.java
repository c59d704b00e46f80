/*
 * Default image whose URL is null, for subclasses that have no URL to offer.
 */
package app.ui;

public abstract class BaseNativeImage implements NativeAd.Image {
    @Override
    public String getImageUrl() {
        return null;
    }
}
