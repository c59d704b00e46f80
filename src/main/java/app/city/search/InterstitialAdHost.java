package app.city.search;

import android.widget.FrameLayout;

/** The interstitial slot of the city manager: a container like the banner's, that a loaded ad goes in. */
final class InterstitialAdHost extends BannerAdHost {
    InterstitialAdHost(FrameLayout container) {
        super(container);
    }
}
