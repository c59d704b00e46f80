package app.ad.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * The config-driven loaders' (AdLoader, AdListLoader, PageLoader) way to the ad platforms. No platform here
 * serves their config's sources, so every load takes the caller's error path; releasing keeps nothing.
 */
public final class RequestDispatcher {
    private RequestDispatcher() {
    }

    public static void loadAd(Activity activity, AdRequest.Params request, AdActionHooks.LoadCallback callback) {
        callback.onError(Integer.MIN_VALUE, "");
    }

    public static void loadAds(Activity activity, ReportRecord.Builder request, AdActionHooks.AdCallback callback) {
        callback.onError(Integer.MIN_VALUE, "");
    }

    public static void request(Activity activity, ReportRecord.ReportBuilder request, AdActionHooks.FetchCallback callback) {
        callback.onError(Integer.MIN_VALUE, "");
    }

    public static void destroyAd(Activity activity, int type, String adId) {
    }

    public static void releaseAds(Context context, int platform, String adId) {
    }

    public static void dispatch(Activity activity, int code, String message) {
    }
}
