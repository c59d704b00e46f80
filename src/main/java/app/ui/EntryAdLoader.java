/*
 * Loads an entry-ad slot's view and prefers the slot's cached config. With a config cached, the
 * view loads from it at once while fresh slot settings are fetched and only stored. Without one,
 * the settings are fetched and stored, and their config then loads the view. The slot cache in
 * AdConfigStore is the state shared between visits, and AdEntryLoader builds the view.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ad.adapter.AdCallbacks;
import app.core.sdk.ad.config.AdConfigStore;
import app.core.sdk.ad.config.AdSlotCache;
import app.core.sdk.launcher.AdLauncher;
import app.core.sdk.ui.AdFragment;

public class EntryAdLoader {

    /**
     * Wraps the caller's callback so that a null callback simply drops the result.
     */
    private void loadAdView(Activity activity, String slot, String payload, AdCallbacks.ViewCallback callback) {
        new AdEntryLoader().loadEntry(activity, slot, payload, new AdCallbacks.ViewCallback() {
            @Override
            public void onLoaded(View view) {
                if (callback != null) {
                    callback.onLoaded(view);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    /**
     * needMonetize says whether this fetch must also load the view and report errors; when it is
     * false the fetch only refreshes the cache.
     */
    private void loadAdInternal(Activity activity, String slot, AdCallbacks.ViewCallback callback, boolean needMonetize) {
        AdServiceManager.getInstance().getSlotService().fetchSlotInfo(activity, slot, new ResultCallback3<AdSlotInfo>() {
            @Override
            public void onCallback(int code, String msg, AdSlotInfo resp) {
                // With no callback the answer is ignored entirely, and the cache is not updated
                // either.
                if (callback == null) {
                    return;
                }
                // A destroyed or finishing activity skips caching; an error with code
                // Integer.MIN_VALUE reaches the callback only if the callback still waits for the
                // view.
                if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
                    if (needMonetize) {
                        callback.onError(Integer.MIN_VALUE, MessageDecoder.decode(""));
                    }
                    return;
                }
                if (0 == code && null != resp) {
                    AdSlotCache cache = AdConfigStore.get(activity).getSlotCache();
                    // Clearing first drops every stored value of the slot before the four new ones
                    // are written.
                    cache.clear(slot);
                    cache.putStyle(slot, resp.getStyle());
                    cache.putConfig(slot, resp.getConfig());
                    cache.putStatus(slot, resp.getStatus());
                    cache.putVersion(slot, resp.getVersion());
                    if (needMonetize) {
                        delegateLoad(EntryAdLoader.this, activity, slot, resp.getConfig(), callback);
                    }
                } else if (needMonetize) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    public void initialize(Context ctx) {

    }

    /**
     * The fast path needs both a positive hasAd and a non-empty cached config; otherwise the view
     * waits for the network.
     */
    public void loadAd(Activity activity, String slot, AdCallbacks.ViewCallback callback) {
        boolean hasAd = AdConfigStore.get(activity).getSlotCache().hasAd(slot);
        String cfg = AdConfigStore.get(activity).getSlotCache().getConfig(slot);
        if (hasAd && !TextUtils.isEmpty(cfg)) {
            loadAdInternal(activity, slot, callback, false);
            loadAdView(activity, slot, cfg, callback);
        } else {
            loadAdInternal(activity, slot, callback, true);
        }
    }

    public void launch(Context context, String id) {
        AdLauncher.launch(context, id);
    }


    public Fragment createFragment(String slot) {
        return AdFragment.newInstance(slot);
    }


    public static void delegateLoad(EntryAdLoader loader, Activity activity, String slot, String payload, AdCallbacks.ViewCallback callback) {
        loader.loadAdView(activity, slot, payload, callback);
    }
}
