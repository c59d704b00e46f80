package app.ad.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** Reports a loaded express ad to the ad statistics; the stand-in SDKs keep none, so nothing is sent. */
public final class ExpressAdTracker {
    private ExpressAdTracker() {
    }

    public static void track(Activity activity, TTNativeExpressAd ad, AdActionHooks.BannerCallback callback) {
    }
}
