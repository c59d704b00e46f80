/*
 * Keeps a banner's id and its size in dp. On load it builds the app's banner AdView in the
 * container's context, starts it, and forwards its load and click events to the listener set
 * beforehand.
 */
package core.ad;

import android.view.View;
import android.view.ViewGroup;

import app.ui.AdListeners;
import support.BannerAdListener;

/** A banner slot by id and size (dp) that loads into a container, through the app's banner AdView. */
public class AdView {
    private final String adId;
    private final float widthDp;
    private final float heightDp;
    private AdListeners.VideoAdListener listener;

    public AdView(String adId, float widthDp, float heightDp) {
        this.adId = adId;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void setAdListener(AdListeners.VideoAdListener listener) {
        this.listener = listener;
    }

    public void load(ViewGroup container) {
        // setAdListener must come before load, because both callbacks call the listener without a
        // check.
        new app.common.lib.ads.render.banner.view.AdView(container.getContext(), adId, widthDp, heightDp, new BannerAdListener(container) {
            @Override
            public void onLoaded(View adView) {
                // The base listener, made with the container, handles the loaded view first. The
                // own listener then hears onLoaded and onAdShow, in that order.
                super.onLoaded(adView);
                listener.onLoaded(adView);
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onClick();
            }
        }).start();
    }
}
