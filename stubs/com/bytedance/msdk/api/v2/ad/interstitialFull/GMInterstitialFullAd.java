// Stand-in for GroMore's GMInterstitialFullAd: every load answers, on the main thread, loaded and cached;
// shown, the ad is a full-screen grey view with the word "Ad" and a close button ("×"); a tap on the ad
// reports a click, the close reports the ad closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import standin.AdPlaceholder;

public class GMInterstitialFullAd {
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String slotId) {
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo();
    }

    public void showAd(Activity activity) {
        ready = false;
        Dialog dialog = AdPlaceholder.fullScreen(activity, v -> listener.onInterstitialFullClick());
        dialog.setOnDismissListener(d -> listener.onInterstitialFullClosed());
        dialog.show();
        listener.onInterstitialFullShow();
    }
}
