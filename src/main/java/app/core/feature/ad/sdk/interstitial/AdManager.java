package app.core.feature.ad.sdk.interstitial;

/** The clean module's full-screen ad: the ad id it shows (set from the app's config). */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public String INTERSTITIAL_AD_ID;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Listener of the full-screen ad that a screen shows. */
    public interface InterstitialAdListener {
    }
}
