package app.ad.adapter;

/** The callbacks of the ad SDK managers (FunSplashAdManager ...), one per kind of ad. */
public final class AdActionHooks {
    private AdActionHooks() {
    }

    public interface SplashCallback {
        /** The ad is ready to show for {@code seconds}. */
        void onReady(int seconds, Object info);

        void onError(int code, String message);

        void onAdClicked();

        void onAdSkip();

        void onShow(Object info);
    }
}
