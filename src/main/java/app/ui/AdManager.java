package app.ui;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

/** The app's full-screen ads through the ad SDK: reward videos by slot id, each loaded ad kept until it shows. */
public final class AdManager {

    private AdManager() {
    }

    /** The loaded ads not shown yet, by slot id. */
    public static final class Cache {
        private static final Map<String, TTRewardVideoAd> ADS = new HashMap<>();

        private Cache() {
        }

        public static void remove(Activity activity, String adId) {
            ADS.remove(adId);
        }
    }

    public static final class RewardVideo {

        private RewardVideo() {
        }

        /**
         * Loads the slot's video; the listener hears the load, then the show, reward and close of the video.
         * The orientation and the user the reward is for are not asked of the ad SDK's slot here.
         */
        public static void load(Activity activity, String adId, int orientation, String userId,
                AdListeners.FullScreenAdListener listener) {
            AdSlot slot = new AdSlot.Builder().setCodeId(adId).build();
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    listener.onError(code, message);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            listener.onShow();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            listener.onClick();
                        }

                        @Override
                        public void onAdClose() {
                            listener.onClosed();
                        }

                        @Override
                        public void onVideoComplete() {
                            listener.onCompleted();
                        }

                        @Override
                        public void onVideoError() {
                            listener.onAdError(-1, "video error");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                String errorMsg) {
                            listener.onAdResult(rewardVerify, rewardName);
                        }

                        @Override
                        public void onSkippedVideo() {
                            listener.onAdSkip();
                        }
                    });
                    Cache.ADS.put(adId, ad);
                    listener.onLoaded();
                }

                @Override
                public void onRewardVideoCached() {
                }
            });
        }

        public static boolean isReady(Activity activity, String adId) {
            return Cache.ADS.containsKey(adId);
        }

        /** Shows the slot's loaded video; an ad shows once. */
        public static void show(Activity activity, String adId) {
            TTRewardVideoAd ad = Cache.ADS.remove(adId);
            if (ad != null) {
                ad.showRewardVideoAd(activity);
            }
        }
    }
}
