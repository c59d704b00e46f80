/*
 * Handles the result of a KsLoadManager full-screen video request for a FullScreenAdLoader. It
 * stores the first ad, attaches the interaction listener and signals onLoaded. It then either
 * marks the ad loaded and signals onShown at once, or re-checks one second later through
 * ShowAdRunnable.
 */
package app.ad.adapter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import app.ui.StringDecoder;

import java.util.List;

public class FullScreenLoadListener implements KsLoadManager.FullScreenVideoAdListener {

    public final FullScreenAdLoader owner;
    public final AdCallbacks.ExpressCallback callback;

    public FullScreenLoadListener(FullScreenAdLoader owner, AdCallbacks.ExpressCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String msg) {
        // SDK errors pass through with their own code.
        FullScreenAdLoader.notifyError(owner, code, msg, callback);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        if (adList == null || adList.isEmpty()) {
            FullScreenAdLoader.notifyError(owner, Integer.MIN_VALUE,
                    StringDecoder.decode(""), callback);
            return;
        }

        // Stored before the null check, so the loader's ad field always holds the latest result.
        FullScreenAdLoader.setAd(owner, adList.get(0));
        if (FullScreenAdLoader.getAd(owner) == null) {
            FullScreenAdLoader.notifyError(owner, Integer.MIN_VALUE,
                    StringDecoder.decode(""), callback);
            return;
        }

        FullScreenAdLoader.getAd(owner).setFullScreenVideoAdInteractionListener(
                FullScreenAdLoader.createInteractionListener(owner, callback));

        // State updates do not depend on the callback: with a null callback the ad is still
        // stored, and marked loaded if enabled.
        if (callback != null)
            callback.onLoaded();

        // isAdEnable decides the path. True stamps the load time and reports onShown now; false
        // schedules one re-check on the main thread after 1000 ms, not a repeating loop.
        if (FullScreenAdLoader.getAd(owner).isAdEnable()) {
            FullScreenAdLoader.setAdLoaded(owner, true);
            FullScreenAdLoader.setLoadTime(owner, System.currentTimeMillis());
            if (callback != null)
                callback.onShown();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ShowAdRunnable(this), 1000);
        }
    }
}
