/*
 * A singleton sink for ad and config analytics events. Every method has an empty body, so each
 * call has no effect. The constructor is protected, so a subclass can override the hooks.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;

/** The ad code's reports (config requests, ad loads, errors); nothing in the app sends them on, so they are dropped. */
public class Tracker {
    /**
     * Built eagerly. getInstance always returns this base object, never a subclass.
     */
    private static final Tracker INSTANCE = new Tracker();

    protected Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * A generic event carrying a property map, ignored like the rest.
     */
    public void onEvent(Context context, HashMap<String, String> properties) {
    }

    public void reportParseError(Context context, String unitKey, String message) {
    }

    /**
     * The load-level hooks share the leading parameters context, index, unitKey, adType, kind and
     * adId, followed by outcome details such as a direct flag, a code and a message, or extra
     * text.
     */
    public void reportAdRequest(Context context, int index, String unitKey, int adType, int kind, String adId, boolean direct) {
    }

    public void reportAdError(Context context, int index, String unitKey, int adType, int kind, String adId, int code, String message) {
    }

    public void reportAdLoaded(Context context, int index, String unitKey, int adType, int kind, String adId, String extra, boolean direct) {
    }

    public void reportAdSelected(Context context, String unitKey, int adType, int kind, String adId) {
    }

    public void reportConfigError(Context context, String unitKey, String message) {
    }

    public void reportConfigLoaded(Context context, String unitKey) {
    }

    public void reportConfigRequest(Context context, String unitKey) {
    }

    public void reportConfigResponse(Context context, String unitKey, int code, String message) {
    }

    /**
     * The track methods repeat the report methods' parameter lists. Both families have empty
     * bodies, so calling either one does the same thing: nothing.
     */
    public void trackParseError(Context context, String unitKey, String message) {
    }

    public void trackAdRequest(Context context, int index, String unitKey, int adType, int kind, String adId, boolean direct) {
    }

    public void trackAdLoaded(Context context, int index, String unitKey, int adType, int kind, String adId, String extra, boolean direct) {
    }

    public void trackAdLoadError(Context context, int index, String unitKey, int adType, int kind, String adId, int code, String message) {
    }

    public void trackAdsDelivered(Context context, String unitKey) {
    }

    public void trackConfigFailure(Context context, String unitKey, String message) {
    }

    public void trackConfigSuccess(Context context, String unitKey) {
    }

    public void trackConfigRequest(Context context, String unitKey) {
    }

    public void trackConfigResponse(Context context, String unitKey, int code, String message) {
    }

    public void reportFail(Context context, String unitKey, String message) {
    }

    public void reportSuccess(Context context, String unitKey) {
    }

    public void reportCacheHit(Context context, String unitKey) {
    }

    public void reportRequest(Context context, String unitKey) {
    }

    public void reportResult(Context context, String unitKey, int code, String message) {
    }

    /**
     * Takes the load time as whole seconds, along with the unit and ad type.
     */
    public void reportLoadDuration(Context context, String unitKey, int adType, int seconds) {
    }

    /**
     * Unlike the other failure hooks, this one carries a traceId and puts code before adType.
     */
    public void reportFailure(Context context, int index, String unitKey, int code, int adType, String message, String traceId) {
    }

    public void reportRequestStart(Context context, int index, String unitKey, int adType, int kind, String adId, boolean direct) {
    }

    /**
     * Here the sixth and seventh arguments are requestId and source, where the similar hooks take
     * adId and extra.
     */
    public void reportRequestSuccess(Context context, int index, String unitKey, int adType, int kind, String requestId, String source, boolean direct) {
    }

    public void reportRequestError(Context context, int index, String unitKey, int adType, int kind, String requestId, int code, String message) {
    }

    public void reportConfigResult(Context context, String unitKey, int code, String message) {
    }

    public void reportAdsDelivered(Context context, String unitKey) {
    }

    public void reportConfigRejected(Context context, String unitKey, String message) {
    }

    public void reportConfigAccepted(Context context, String unitKey) {
    }
}
