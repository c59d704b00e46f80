// Stand-in for Pangle's TTRewardVideoAd: the "video" is a full-screen grey view with the word "Ad" and a
// close button ("×"). It plays for 15 seconds; then it reports the video complete and the reward verified.
// Closing before that reports a skip and no reward; every close reports onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import standin.AdPlaceholder;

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
        Dialog dialog = AdPlaceholder.fullScreen(activity, v -> listener.onAdVideoBarClick());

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
