/*
 * Loads one express banner ad through the TT SDK and passes its load, render, show, click and
 * error events to a BannerCallback. The constructor builds the TTAdNative that loadBanner uses.
 * loadBanner builds a slot and gives the SDK a load listener. That listener takes the first
 * returned ad, registers it, keeps it in bannerAd, attaches download and interaction listeners and
 * then renders it. The caller gets the view only through onLoaded, after a successful render.
 * destroy releases the stored ad and drops the loader, so loadBanner must not be called after it.
 */
package app.ad.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ui.StringDecoder;
import app.ui.AdSdkInitializer;
import app.ui.ExpressAdRegistry;

import java.util.List;

/**
 * 负责 Banner 广告的加载与渲染，提供下载和交互的回调能力。
*/
public class BannerAdManager {

    /**
     * Set in the constructor and cleared by destroy; loadBanner dereferences it, so it is usable
     * only between the two.
     */
    public TTAdNative adNative;
    /**
     * Holds the ad from the most recent successful load; each new load overwrites it, so destroy
     * reaches only the latest ad.
     */
    public TTNativeExpressAd bannerAd;

    public BannerAdManager(Activity activity) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * 释放资源。
    */
    public void destroy() {
        // Null while no load has yet delivered an ad.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        adNative = null;
    }

    /**
     * 发起 Banner 广告加载请求。
    */
    public void loadBanner(Activity activity, String placementId, float viewWidth, float viewHeight, int refreshSec,boolean enableDeepLink, AdActionHooks.BannerCallback adCallback) {
        // The width is truncated to whole units while the height stays a float, so 360.7 x 57.5 is
        // requested as 360 x 57.5.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setNativeAdType(1)
                .setExpressViewAcceptedSize((int) viewWidth, viewHeight)
                .setImageAcceptedSize(600,90)
                .build();
        // The listener captures the activity, the refresh period and the callback, so the
        // asynchronous result can be wired up without extra fields.
        adNative.loadBannerExpressAd(slot, createLoadListener(activity, refreshSec, adCallback));
    }

    private TTAdNative.NativeExpressAdListener createLoadListener(Activity activity, int refreshSec, AdActionHooks.BannerCallback adCallback) {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> expressAds) {
                // A null or empty list is reported as an error with code Integer.MIN_VALUE, which
                // here marks failures that carry no SDK code.
                if (expressAds == null || expressAds.isEmpty()) {
                    if (adCallback != null) adCallback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                TTNativeExpressAd expressAd = expressAds.get(0);
                if (expressAd == null) {
                    if (adCallback != null) adCallback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    return;
                }
                ExpressAdRegistry.getInstance().register(activity, expressAd);
                bannerAd = expressAd;
                // The interval is given in seconds and converted to milliseconds, so 30 becomes
                // 30000; values above 2147483 overflow int.
                expressAd.setSlideIntervalTime(refreshSec * 1000);
                expressAd.setCanInterruptVideoPlay(true);
                // Both listeners are attached before render() so that the render result and later
                // show and click events reach the callback.
                expressAd.setDownloadListener(getDownloadListener());
                expressAd.setExpressInteractionListener(getInteractionListener(adCallback));
                expressAd.render();
                ExpressAdTracker.track(activity, expressAd, adCallback);
            }

            @Override
            public void onError(int code, String message) {
                // SDK load errors pass through with their own code and message.
                if (adCallback != null) adCallback.onError(code, message);
            }
        };
    }

    /**
     * Only completion and installation are forwarded to AdSdkInitializer; idle, progress, pause
     * and failure events are ignored.
     */
    private TTAppDownloadListener getDownloadListener() {
        return new TTAppDownloadListener() {
            @Override public void onIdle() {}

            @Override
            public void onDownloadActive(long current, long total, String fileName, String appName) {}

            @Override
            public void onDownloadPaused(long current, long total, String fileName, String appName) {}

            @Override
            public void onDownloadFailed(long current, long total, String fileName, String appName) {}

            @Override
            public void onDownloadFinished(long current, String fileName, String appName) {
                // The app name is passed first and the file name second, the reverse of the order
                // in which this callback receives them.
                AdSdkInitializer.getInstance().onDownloadFinished(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdSdkInitializer.getInstance().onInstalled(appName);
            }
        };
    }

    private TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(AdActionHooks.BannerCallback adCallback) {
        return new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (adCallback != null) adCallback.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                // Banners pass no extra data to onShow.
                if (adCallback != null) adCallback.onShow(null);
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                if (adCallback != null) adCallback.onError(code, message);
            }

            // onLoaded is signalled here, after rendering, because only then is a view available;
            // a null view becomes a MIN_VALUE error with an empty message.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (view == null) {
                    if (adCallback != null) adCallback.onError(Integer.MIN_VALUE, "");
                } else {
                    if (adCallback != null) adCallback.onLoaded(view);
                }
            }
        };
    }

    // 返回重复两次的类名
    public String classNameTwice() {
        classNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameRepeated() {
        classNameMirrored();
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

    public String classNameEchoed() {
        classNameRepeated();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameMirrored() {
        classNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoop() {
        for (int i = 0; i < 16; i++) {}
    }
}
