/*
 * start asks the ad SDK for an express banner with this slot id and size in dp. On load, render
 * keeps the first ad, destroys any earlier one, and renders it. The ad's view replaces this
 * layout's children, and the listener gets onLoaded, only when rendering succeeds. Load and render
 * failures are only logged, and a click is passed on to the listener's onClick. destroy releases
 * the held ad and empties the view; when no ad is held it only removes children.
 */
package app.common.lib.ads.render.banner.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ui.ErrorLogger;
import support.AdCallbackBase;

/** One banner ad slot: {@link #start()} loads the slot's ad through the ad SDK and shows it in this view. */
public class AdView extends FrameLayout {
    private final String adId;
    private final float widthDp;
    private final float heightDp;
    private final AdCallbackBase listener;
    private TTNativeExpressAd ad;

    public AdView(Context context, String adId, float widthDp, float heightDp, AdCallbackBase listener) {
        super(context);
        this.adId = adId;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.listener = listener;
    }

    public String getAdId() {
        return adId;
    }

    public void start() {
        AdSlot slot = new AdSlot.Builder().setCodeId(adId).setExpressViewAcceptedSize(widthDp, heightDp).build();
        TTAdSdk.getAdManager().createAdNative(getContext()).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ErrorLogger.warn("ad " + adId + " failed: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty answer renders nothing and leaves any earlier ad in place.
                if (!ads.isEmpty()) {
                    render(ads.get(0));
                }
            }
        });
    }

    private void render(TTNativeExpressAd loaded) {
        // The old ad is destroyed before the new one is stored, so at most one ad is held at a
        // time.
        destroy();
        ad = loaded;
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                ErrorLogger.warn("ad " + adId + " not rendered: " + code + " " + message);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Old children are removed first, so the view holds only this ad's view.
                removeAllViews();
                addView(view);
                listener.onLoaded(AdView.this);
            }
        });
        ad.render();
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        removeAllViews();
    }
}
