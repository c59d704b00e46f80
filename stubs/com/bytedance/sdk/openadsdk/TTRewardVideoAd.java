// Stand-in for Pangle's TTRewardVideoAd: the "video" is a full-screen grey view with the word "Ad" and a
// close button ("×"). It plays for 15 seconds; then it reports the video complete and the reward verified.
// Closing before that reports a skip and no reward; every close reports onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTRewardVideoAd {
    private static final long VIDEO_MILLIS = 15_000;

    private RewardAdInteractionListener listener;
    private boolean complete;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        ad.setOnClickListener(v -> listener.onAdVideoBarClick());
        screen.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(24);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> dialog.dismiss());
        screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(screen);

        Handler main = new Handler(Looper.getMainLooper());
        Runnable played = () -> {
            complete = true;
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
        };
        dialog.setOnDismissListener(d -> {
            main.removeCallbacks(played);
            if (!complete) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        dialog.show();
        listener.onAdShow();
        main.postDelayed(played, VIDEO_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
