/*
 * Loads one full-screen interstitial through the GM interstitial API, records when it finished
 * caching, and shows it only while it is still valid. load calls release, builds a new ad bound to
 * the activity and slot, attaches the interaction listener and then requests the ad with a load
 * callback. The cached callback sets loaded and loadTime, and a load failure clears them. isReady
 * checks both, together with the SDK's own readiness and a one-hour age limit. Callback hooks
 * receive load, cache, show, click, dismiss and error events.
 */
package app.ad.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.ui.StringDecoder;

/**
 * 负责管理全屏插屏广告的加载、缓存与展示。
*/
public class InterstitialAdManager {

    /**
     * One hour in milliseconds (60 x 60 x 1000); an ad cached longer ago than this is not shown.
     */
    public static final long CACHE_TIMEOUT_MS = 3_600_000L;

    public GMInterstitialFullAd interstitialAd;
    /**
     * Like loadTime, this is set only by the cached callback and cleared by reset.
     */
    public boolean loaded = false;
    public long loadTime = 0L;

    /**
     * The activity is not used here; the ad is bound to the activity passed to load.
     */
    public InterstitialAdManager(@SuppressWarnings("unused") Activity activity) {
    }

    /**
     * 释放全部资源。
    */
    public void release() {
        // Clears the cached state before dropping the ad, so isReady stays false until the next ad
        // caches.
        reset();
        interstitialAd = null;
    }

    /**
     * 加载插屏广告，可携带回调。
    */
    public void load(Activity activity, String slotId,AdActionHooks.InterstitialCallback callback) {
        // Releasing first means each load starts with loaded set to false, so the cached callback
        // for this load records its own time.
        release();

        interstitialAd = new GMInterstitialFullAd(activity, slotId);
        // The interaction listener is attached before loadAd, so events from this ad reach the
        // callback.
        interstitialAd.setAdInterstitialFullListener(createInteractionListener(callback));

        GMAdSlotInterstitialFull adConfig = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setUserID(StringDecoder.decode(""))
                .setOrientation(1)
                .build();

        interstitialAd.loadAd(adConfig, createLoadCallback(activity, callback));
    }

    /**
     * 展示已加载好的插屏广告。
    */
    public boolean show(Activity activity) {
        // Showing is refused, not attempted, when the ad is missing, not cached, not ready in the
        // SDK, or too old.
        if (!isReady()) {
            return false;
        }
        interstitialAd.showAd(activity);
        return true;
    }

    /**
     * 判断插屏广告是否可用。
    */
    public boolean isReady() {
        // Cached at loadTime 1,000 and checked at 3,601,000, elapsed is 3,600,000, which is still
        // valid; one millisecond later the ad has expired. Before any cache loadTime is 0, so
        // elapsed is the whole clock value, but loaded is false then anyway.
        long elapsed = System.currentTimeMillis() - loadTime;
        boolean unexpired = elapsed <= CACHE_TIMEOUT_MS;
        return interstitialAd != null && loaded && interstitialAd.isReady() && unexpired;
    }

    private GMInterstitialFullAdLoadCallback createLoadCallback(Context context, AdActionHooks.InterstitialCallback adCallback) {
        return new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                String message = StringDecoder.decode("");
                int code;
                // The annotation is not enforced at run time, so a null error is still handled: it
                // gets code Integer.MAX_VALUE and the decoded default message.
                if (adError != null) {
                    code = adError.code;
                    message = adError.message;
                } else {
                    code = Integer.MAX_VALUE;
                }
                dispatchError(code, message, adCallback);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // onLoaded means the request returned; the ad counts as usable only after
                // onInterstitialFullCached.
                if (adCallback != null) adCallback.onLoaded();
            }

            @Override
            public void onInterstitialFullCached() {
                // Repeated cached callbacks are ignored, so the age limit runs from the first one
                // and onCached fires once per load.
                if (loaded) {
                    return;
                }
                loaded = true;
                loadTime = System.currentTimeMillis();
                if (adCallback != null) adCallback.onCached();
            }
        };
    }

    private GMInterstitialFullAdListener createInteractionListener(AdActionHooks.InterstitialCallback adCallback) {
        return new GMInterstitialFullAdListener() {
            @Override
            public void onAdOpened() {}

            @Override
            public void onInterstitialFullClick() {
                if (adCallback != null) adCallback.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onInterstitialFullClosed() {
                if (adCallback != null) adCallback.onAdDismiss();
            }

            @Override
            public void onInterstitialFullShow() {
                // The eCPM is read from the current ad at the moment it is shown and handed to the
                // callback.
                GMAdEcpmInfo ecpm = interstitialAd.getShowEcpm();
                if (adCallback != null) adCallback.onAdShow(ecpm);
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                if (adCallback != null) adCallback.onError(adError.code, adError.message);
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {}

            @Override
            public void onSkippedVideo() {}

            @Override
            public void onVideoComplete() {}

            @Override
            public void onVideoError() {}
        };
    }

    private void dispatchError(int errorCode, String errorMessage, AdActionHooks.InterstitialCallback adCallback) {
        // Failure clears loaded and loadTime before the caller is told, so isReady already returns
        // false inside onError.
        reset();
        if (adCallback != null) {
            adCallback.onError(errorCode, errorMessage);
        }
    }

    private void reset() {
        loaded = false;
        loadTime = 0L;
    }

    // 返回重复两次的类名
    public String classNameTwice() {
        classNameEchoed();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameRepeated() {
        classNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameDoubled() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Doubles the simple class name, so InterstitialAdManager gives
     * InterstitialAdManagerInterstitialAdManager. classNameTwice, classNameDoubled and
     * classNameRepeated each reach this method through their call chains and return the same
     * value.
     */
    public String classNameEchoed() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void longIdleLoop() {
        for (int i = 0; i < 91; i++) {}
    }

    public void shortIdleLoop() {
        for (int i = 0; i < 34; i++) {}
    }
}
