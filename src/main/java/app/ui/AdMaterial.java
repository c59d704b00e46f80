/*
 * Holds an ad's main image URL, its list of image URLs and the ad network's own ad object, all set
 * once in the constructor and read back unchanged through the getters.
 */
package app.ui;

import java.util.List;

/** An ad's images and the ad network's own ad object. */
public class AdMaterial {
    private final String imageUrl;
    private final List<String> imageUrls;
    private final Object nativeAd;

    public AdMaterial(String imageUrl, List<String> imageUrls, Object nativeAd) {
        this.imageUrl = imageUrl;
        this.imageUrls = imageUrls;
        this.nativeAd = nativeAd;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public Object getNativeAd() {
        return nativeAd;
    }
}
