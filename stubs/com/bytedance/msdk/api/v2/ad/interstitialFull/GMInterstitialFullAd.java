// Stand-in for GroMore's GMInterstitialFullAd: every load answers, on the main thread, loaded and cached;
// shown, the ad is a full-screen grey view with the word "Ad" and a close button ("×"); a tap on the ad
// reports a click, the close reports the ad closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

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
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        ad.setOnClickListener(v -> listener.onInterstitialFullClick());
        screen.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(24);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> dialog.dismiss());
        screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(screen);
        dialog.setOnDismissListener(d -> listener.onInterstitialFullClosed());
        dialog.show();
        listener.onInterstitialFullShow();
    }
}
