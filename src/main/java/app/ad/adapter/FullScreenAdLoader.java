package app.ad.adapter;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/** The Kuaishou full-screen video of a slot: the ad {@link FullScreenLoadListener} keeps, and its state. */
public class FullScreenAdLoader {
    private KsFullScreenVideoAd ad;
    private boolean adLoaded;
    private long loadTime;

    /** Drops the ad and its state. */
    public void reset() {
        ad = null;
        adLoaded = false;
        loadTime = 0;
    }

    public static KsFullScreenVideoAd getAd(FullScreenAdLoader owner) {
        return owner.ad;
    }

    public static void setAd(FullScreenAdLoader owner, KsFullScreenVideoAd ad) {
        owner.ad = ad;
    }

    public static void setAdLoaded(FullScreenAdLoader owner, boolean loaded) {
        owner.adLoaded = loaded;
    }

    public static void setLoadTime(FullScreenAdLoader owner, long time) {
        owner.loadTime = time;
    }

    /** Resets the loader and passes the error to the caller. */
    public static void notifyError(FullScreenAdLoader owner, int code, String message, AdCallbacks.ExpressCallback callback) {
        owner.reset();
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    /** The video's play events: a failed play is the caller's error; a closed video is done with. */
    public static KsFullScreenVideoAd.FullScreenVideoAdInteractionListener createInteractionListener(
            FullScreenAdLoader owner, AdCallbacks.ExpressCallback callback) {
        return new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onPageDismiss() {
                owner.reset();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                notifyError(owner, code, String.valueOf(extra), callback);
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onSkippedVideo() {
            }
        };
    }
}
