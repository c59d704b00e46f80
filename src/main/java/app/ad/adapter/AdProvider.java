/*
 * Base class for one ad channel; a subclass overrides the load, show and readiness methods its SDK
 * supports. By default each load method reports failure at once through notServed, within the same
 * call. Each readiness and show query answers false, and init and showDraw do nothing. So callers
 * can call any method on any channel and always get an answer.
 */
package app.ad.adapter;

import android.app.Activity;
import android.app.Application;

/**
 * One ad channel. Each channel serves the kinds of ad its SDK has and overrides their loads; a kind it
 * does not serve answers the load with the error the callers handle.
 */
public abstract class AdProvider {
    /**
     * Set by setAppId and null until then; it is for subclasses to read.
     */
    protected String appId;

    /**
     * Does nothing by default; a channel that needs its SDK set up overrides it.
     */
    public void init(Application application) {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Reports with code Integer.MIN_VALUE, the code this class gives every kind a channel does not
     * serve; the message is fixed.
     */
    protected static void notServed(AdCallbacks.ErrorCallback callback) {
        callback.onError(Integer.MIN_VALUE, "no such ad on this channel");
    }

    public void loadInterstitial(Activity activity, AdRequest.InterstitialRequest request, AdCallbacks.FetchCallback callback) {
        notServed(callback);
    }

    public void loadNative(Activity activity, AdRequest.NativeRequest request, AdCallbacks.NativeCallback callback) {
        notServed(callback);
    }

    public void loadFeed(Activity activity, AdRequest.FeedRequest request, AdCallbacks.DrawCallback callback) {
        notServed(callback);
    }

    public void loadDraw(Activity activity, AdRequest.DrawRequest request, AdCallbacks.FeedCallback callback) {
        notServed(callback);
    }

    public void loadContent(Activity activity, AdRequest.ContentRequest request, AdCallbacks.ContentCallback callback) {
        notServed(callback);
    }

    public void loadExpress(Activity activity, AdRequest.ExpressRequest request, AdCallbacks.ExpressCallback callback) {
        notServed(callback);
    }

    public void loadBanner(Activity activity, AdRequest.BannerRequest request, AdCallbacks.BannerCallback callback) {
        notServed(callback);
    }

    public void loadSplash(Activity activity, AdRequest.SplashRequest request, AdCallbacks.SplashCallback callback) {
        notServed(callback);
    }

    public void loadReward(Activity activity, AdRequest.RewardRequest request, AdCallbacks.RewardCallback callback) {
        notServed(callback);
    }

    public void showDraw(Activity activity, AdRequest.SplashRequest request) {
    }

    /**
     * Readiness checks default to false. A caller that checks first therefore never shows from a
     * channel that has not overridden them.
     */
    public boolean isNativeReady(Activity activity, AdRequest.ExpressRequest request) {
        return false;
    }

    public boolean isDrawReady(Activity activity, AdRequest.SplashRequest request) {
        return false;
    }

    public boolean isFeedReady(Activity activity, AdRequest.InterstitialRequest request) {
        return false;
    }

    public boolean isExpressReady(Activity activity, AdRequest.RewardRequest request) {
        return false;
    }

    public boolean showNative(Activity activity, AdRequest.ExpressRequest request) {
        return false;
    }

    public boolean showFeed(Activity activity, AdRequest.InterstitialRequest request) {
        return false;
    }
}
