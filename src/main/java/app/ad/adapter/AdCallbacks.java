/*
 * Groups the callbacks an ad channel answers a load with. Every one extends ErrorCallback, so a
 * failed or unserved load is reported through a single onError. Some kinds add their own success
 * events, such as a loaded view or a shown ad.
 */
package app.ad.adapter;

import android.view.View;

/** The answers of the ad channels' loads: each kind has its own callback; all of them take an error. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    /**
     * This is the common failure path; AdProvider.notServed calls it with Integer.MIN_VALUE for
     * the kinds a channel lacks.
     */
    public interface ErrorCallback {
        void onError(int code, String message);
    }

    public interface FetchCallback extends ErrorCallback {
    }

    public interface NativeCallback extends ErrorCallback {
    }

    public interface DrawCallback extends ErrorCallback {
    }

    public interface FeedCallback extends ErrorCallback {
    }

    public interface ContentCallback extends ErrorCallback {
    }

    public interface SplashCallback extends ErrorCallback {
    }

    public interface RewardCallback extends ErrorCallback {
    }

    public interface ExpressCallback extends ErrorCallback {
        void onLoaded();

        void onShown();
    }

    public interface BannerCallback extends ErrorCallback {
        void onExposed(Object info);

        void onClick();

        void onLoaded(View view);
    }

    public interface ViewCallback extends ErrorCallback {
        void onLoaded(View view);
    }
}
