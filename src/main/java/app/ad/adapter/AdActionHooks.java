package app.ad.adapter;

import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.List;

import app.ui.AdData;
import app.ui.ListItem;

/** The callbacks of the ad SDK managers (FunSplashAdManager, BannerAdManager, InterstitialAdManager), one per kind of ad. */
public final class AdActionHooks {
    private AdActionHooks() {
    }

    public interface BannerCallback {
        void onError(int code, String message);

        void onClick();

        void onShow(Object info);

        void onLoaded(View view);
    }

    public interface InterstitialCallback {
        void onError(int code, String message);

        void onLoaded();

        void onCached();

        void onAdClicked();

        void onAdDismiss();

        void onAdShow(GMAdEcpmInfo info);
    }

    public interface SplashCallback {
        /** The ad is ready to show for {@code seconds}. */
        void onReady(int seconds, Object info);

        void onError(int code, String message);

        void onAdClicked();

        void onAdSkip();

        void onShow(Object info);
    }

    /** A load of one ad source's ads (AdLoader). */
    public interface LoadCallback {
        void onError(int code, String message);

        void onLoaded(List<AdData> result);
    }

    /** A load of several ads of one source (AdListLoader). */
    public interface AdCallback {
        void onAdsLoaded(List<AdData> list);

        void onError(int code, String message);
    }

    /** A load of an ad page's items (PageLoader). */
    public interface FetchCallback {
        void onSuccess(List<ListItem> result);

        void onError(int code, String message);
    }

    /** The listener of a native ad item (app.ui.nativead.AdItemView). */
    public interface Listener {
        void onError(int code, String message);

        void onClick();

        void onAdShow();
    }
}
