package app.ui;

/** A native ad's parts, as the ad wrappers hand them on. */
public interface NativeAd {
    interface Image {
        String getImageUrl();
    }
}
