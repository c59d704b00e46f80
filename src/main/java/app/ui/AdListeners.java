/*
 * Callback contracts for the program's ad formats, one nested interface per ad type. Every
 * interface extends AdErrorListener, so each ad type reports failures through the single
 * onError(errorCode, message) method as well as its own lifecycle events. Loaded content reaches
 * callers in different shapes. Banner, video and native listeners receive Android views. Splash,
 * reward and full-screen listeners get only signals. The list listeners receive ListItem or AdData
 * collections.
 */
package app.ui;

import android.view.View;

import java.util.List;

public class AdListeners {


    public interface AdErrorListener {
        /**
         * 所有广告的错误回调
         *
         * @param errorCode 错误码
         * @param message   错误信息
         */
        void onError(int errorCode, String message);
    }

    /**
     * Skip and dismiss are separate callbacks here, so code that cleans up when the splash goes
     * away has to handle both.
     */
    public interface SplashAdListener extends AdErrorListener {
        void onAdReady();
        void onLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }

    public interface BannerListener extends AdErrorListener {
        void onAdShow();
        void onLoaded(View bannerView);

        void onClick();
        void onClosed();
    }

    public interface VideoAdListener extends AdErrorListener {
        void onLoaded(View videoView);

        void onAdShow();

        void onClick();
        void onClosed();
    }


    /**
     * onAdFailed carries no code or message; detailed error information only arrives through the
     * inherited onError.
     */
    public interface RewardAdListener extends AdErrorListener {
        void onAdReady();
        void onAdFailed();

        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onAdSkip();
    }

    public interface DrawAdListener extends AdErrorListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoStop();


        void onVideoProgress();

        void onVideoBuffer();

        void onVideoComplete();

        void onVideoMute();

        void onVideoUnmute();

        void onVideoReplay();

        void onVideoSkip();

        void onVideoEnd();

    }

    public interface ExpressAdListener extends AdErrorListener {
        void onAdShow();

        void onAdReward();

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();

        void onTimeout();
    }

    /**
     * Besides the inherited onError, this interface declares onAdError with the same parameters,
     * so an implementation receives error codes through two distinct methods.
     */
    public interface FullScreenAdListener extends AdErrorListener {
        void onLoaded();
        void onShow();
        void onCompleted();
        void onAdSkip();
        void onClick();
        void onClosed();
        /**
         * onAdResult reports an outcome as a success flag plus message, independently of the two
         * error callbacks.
         */
        void onAdResult(boolean success, String message);
        void onAdError(int errorCode, String message);
    }

    public interface NativeViewListener extends AdErrorListener{

        void onViewRendered(View rootView);

        void onViewsLoaded(List<View> viewList);

        void onClick(View clickView);
    }


    /**
     * onFinish takes no data and is declared separately from onAdsReceived, which alone carries
     * the items.
     */
    public interface AdListFinishListener extends AdErrorListener {
        void onAdsReceived(List<ListItem> itemList);

        void onFinish();
    }

    public interface AdListListener extends AdErrorListener {
        void onAdListLoaded(List<AdData> adDataList);
    }


}
