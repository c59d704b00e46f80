package app.core.feature.use.config;

/** The clean module's ad settings: its ad-slot ids and whether it shows ads. */
public abstract class AdConfig {

    public abstract String getAdFullVideoId();

    public abstract String getRealityAdFullVideoId();

    public abstract String getResultNativeId();

    public abstract boolean isShowAd();
}
