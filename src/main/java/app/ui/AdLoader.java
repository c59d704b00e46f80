/*
 * Loads one ad for a unit key by fetching a remote ad config, caching it as JSON, and using the
 * cached copy when the fetch fails. The config's groups go into adList, and requestAds tries the
 * head group. For that group, loadAdItems sends one platform request per item in parallel and
 * keeps the first ad that loads. When every request of a group fails, the head is dropped, adIndex
 * advances and the next group is tried, until one succeeds or the last one fails. load starts the
 * chain, loadListener receives the outcome, and retain/release count holders so the kept ad is
 * destroyed only when the count reaches zero.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.ad.adapter.AdActionHooks;
import app.ad.adapter.AdRequest;
import app.ad.adapter.RequestDispatcher;
import app.prefs.CacheStore;
import app.prefs.CachedRequest;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {
    public final String tag = AdLoader.class.getSimpleName();

    /**
     * Number of holders. It starts at 1 because the constructor calls retain, so a freshly built
     * loader is freed by its first release.
     */
    public int refCount = 0;

    /**
     * Set when any request of the current load returns an ad. After that, later ads are destroyed,
     * and later failures no longer reach the listener or trigger the next group.
     */
    public boolean loading = false;
    /**
     * 1-based position of the group being tried, passed to every Tracker report. handleConfig sets
     * it to 1 and each group fallback adds 1.
     */
    public int adIndex = 1;
    /**
     * True from fetchConfig until the load ends in success or a final error; load calls made in
     * between are ignored.
     */
    public boolean requesting = false;
    /**
     * Groups still to try. The head is the one in flight and is removed when it fails and another
     * group follows.
     */
    public List<AdGroup> adList = new ArrayList<>();
    /**
     * Request whose ad was kept, so that release can destroy that ad.
     */
    public AdRequest.Params currentRequest;

    public AdListeners.AdListListener loadListener;

    public AdLoader() {
        this.retain();
    }

    /**
     * Sends one request per item of the group at once, sharing a countdown of pending items. Each
     * parse failure, error or empty result counts down, and when the count reaches zero with no ad
     * kept, listener.onError gets the last failure. Example: with three items, the first fails to
     * parse (2 left), the second errors (1 left) and the third loads, so loading becomes true and
     * onAdListLoaded fires. Had the third also errored, the count would hit 0 and the error would
     * go to the listener. An empty group errors at once.
     */
    private void loadAdItems(Activity activity, final String unitKey, AdGroup adGroup, float width, float height, final boolean needDownloadDialog, AdListeners.AdListListener listener) {
        List<CachedRequest> list = adGroup.getItems();
        if (list == null || list.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }
        // number of requests in this group still waiting for a result
        final int[] count = {list.size()};
        for (final CachedRequest item : list) {
            BaseConfig config = null;
            String fallbackData = "";
            try {
                // Round-trips the item's config through JSON to turn it into an AdSourceConfig.
                // fallbackData keeps the JSON so that a parse failure can be reported together
                // with it.
                fallbackData = new Gson().toJson(item.getConfig());
                String json = fallbackData;
                config = new Gson().fromJson(json, AdSourceConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
                Tracker.getInstance().reportParseError(activity, unitKey, StringDecoder2.decode("") + fallbackData);
            }
            // An item whose config could not be built still counts as finished, so a group made
            // only of bad items still ends in an error.
            if (config == null) {
                count[0]--;
                if (count[0] <= 0 && loading == false && listener != null) {
                    listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                }
                continue;
            }
            config.setExtra( item.getExtra());

            // Each item gets its own request for a single ad, sized to the caller's width and
            // height.
            final AdRequest.Params request = AdRequest.Params.create();
            request.setType(Converter.toPlatformType(config.getAdType()));
            request.setAdId(config.getAdId());
            request.setWidth(width);
            request.setHeight(height);
            request.setAdCount(1);
            request.setNeedDownloadDialog(needDownloadDialog);
            // The platform type is converted back to the config's type code, which the callbacks
            // use in their Tracker reports.
            final int type = Converter.fromPlatformType(request.getType());
            ErrorLogger.d(StringDecoder2.decode("") + config.getAdType());
            Tracker.getInstance().reportAdRequest(activity, adIndex, unitKey, config.getAdType(), 10, config.getAdId(), !needDownloadDialog);
            final AdActionHooks.LoadCallback callback = new AdActionHooks.LoadCallback() {
                @Override
                public void onError(int code, String message) {
                    if (request == null) {
                        return;
                    }
                    ErrorLogger.d(StringDecoder2.decode("") + Converter.fromPlatformType(request.getType()) + StringDecoder2.decode("") + message);
                    Tracker.getInstance().reportAdError(activity, adIndex, unitKey, type, 10, request.getAdId(), code, message);
                    // The failed request's ad is destroyed through the dispatcher before this
                    // request counts down.
                    dismissAd(activity, request.getType(), request.getAdId());
                    count[0]--;
                    if (count[0] <= 0 && loading == false) {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                }

                @Override
                public void onLoaded(List<AdData> result) {
                    if (request == null) {
                        return;
                    }
                    // Counted down before branching, so an empty result uses up its slot just like
                    // an error does.
                    count[0]--;
                    if (result == null || result.isEmpty()) {
                        Tracker.getInstance().reportAdError(activity, adIndex, unitKey, type, 10, request.getAdId(), Integer.MIN_VALUE, StringDecoder2.decode(""));
                        if (count[0] <= 0 && loading == false && listener != null) {
                            listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                        }
                    }else {
                        ErrorLogger.d(StringDecoder2.decode("") + Converter.fromPlatformType(request.getType()));
                        Tracker.getInstance().reportAdLoaded(activity, adIndex, unitKey, type, 10, request.getAdId(), request.getExtra(), !request.isNeedDownloadDialog());

                        // only the first loaded ad is kept, later ones are released
                        if (loading) {
                            dismissAd(activity, request.getType(), request.getAdId());
                        } else {
                            loading = true;
                            // Remembered so that release can destroy this ad later; any other ad
                            // that loads in this load takes the branch above.
                            currentRequest = request;
                            Tracker.getInstance().reportAdSelected(activity, unitKey, type, 10, currentRequest.getAdId());

                            if (listener != null) {
                                listener.onAdListLoaded(result);
                            }
                        }
                    }
                }
            };
            RequestDispatcher.loadAd(activity, request, callback);
        }
    }

    /**
     * Reads the last cached config JSON for unitKey and parses it into an AdResponse. With no
     * cache, loadListener gets the fetch's own code and message. A parse failure or a null result
     * reports Integer.MIN_VALUE with a message built from the cached data. Every failure returns
     * null, which handleConfig treats as a config error.
     */
    private AdResponse parseConfig(Context context, String unitKey, int errorCode, String errorMessage) {
        String data = CacheStore.getInstance(context).getStorage().getString(unitKey);
        if (TextUtils.isEmpty(data)) {
            if (loadListener != null) {
                loadListener.onError(errorCode, errorMessage);
            }
            return null;
        }
        String message = StringDecoder2.decode("") + data;
        AdResponse config;
        try {
            config = new Gson().fromJson(data, AdResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            message = StringDecoder2.decode("") + data;
            if (loadListener != null) {
                loadListener.onError(Integer.MIN_VALUE, message);
            }
            return null;
        } catch (Throwable t) {
            if (loadListener != null) {
                loadListener.onError(Integer.MIN_VALUE, message);
            }
            return null;
        }
        if (config == null) {
            if (loadListener != null) {
                loadListener.onError(Integer.MIN_VALUE, message);
            }
            return null;
        }
        return config;
    }

    /**
     * Destroys the ad of the given platform type and id through the dispatcher. It is used for
     * failed ads, surplus ads and the kept ad on release.
     */
    private void dismissAd(Activity activity, int type, String adCode) {
        ErrorLogger.d(StringDecoder2.decode("") + Converter.fromPlatformType(type));
        RequestDispatcher.destroyAd(activity, type, adCode);
    }

    /**
     * Tries only the head group of adList. On success its listener sets requesting to false and
     * forwards the ads. On error it drops the head, bumps adIndex and recurses while more than one
     * group remains. Example: with three groups that all fail, adIndex goes 1, 2, 3, and the third
     * group's error, with its code and message, reaches loadListener.
     */
    private void requestAds(final Activity activity, final String unitKey, final float width, final float height, final boolean needDownloadDialog) {
        // Reached when no groups are left to try; the load ends with an error.
        if (adList.isEmpty()) {
            requesting = false;
            if (loadListener != null) {
                loadListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }
        final AdGroup adGroup = adList.get(0);
        AdListeners.AdListListener listener = new AdListeners.AdListListener() {
            @Override
            public void onAdListLoaded(List<AdData> result) {
                requesting = false;
                if (loadListener != null) {
                    loadListener.onAdListLoaded(result);
                }
            }

            @Override
            public void onError(int code, String message) {
                // fall back to the next group while one is left
                if (adList.size() > 1) {
                    adList.remove(0);
                    adIndex++;
                    requestAds(activity, unitKey, width, height, needDownloadDialog);
                }else {
                    requesting = false;
                    if (loadListener != null) {
                        loadListener.onError(code, message);
                    }
                }
            }
        };
        ErrorLogger.d(StringDecoder2.decode(""));
        loadAdItems(activity, unitKey, adGroup, width, height, needDownloadDialog, listener);
    }

    /**
     * Validates the config before any ad request: it needs a non-empty group list and a unit
     * switch equal to 1, otherwise the load ends with a config error. A null config from
     * parseConfig fails the first check. Valid groups are appended to adList, which reset emptied
     * when load started. adIndex restarts at 1, and the config's isDisableDownloadConfirmDialog
     * value is passed on as needDownloadDialog.
     */
    private void handleConfig(final Activity activity, final String unitKey, AdResponse config, float width, float height) {
        if (config == null || config.getGroup() == null || config.getGroup().isEmpty()) {
            requesting = false;
            Tracker.getInstance().reportConfigError(activity, unitKey, StringDecoder2.decode(""));
            if (loadListener != null) {
                loadListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }
        int adSwitch = config.getUnitSwitch();
        ErrorLogger.d(StringDecoder2.decode("") + adSwitch);
        if (adSwitch != 1) {
            requesting = false;
            Tracker.getInstance().reportConfigError(activity, unitKey, StringDecoder2.decode(""));
            if (loadListener != null) {
                loadListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }
        List<AdGroup> list = config.getGroup();
        adList.addAll(list);
        if (adList.isEmpty()) {
            requesting = false;
            if (loadListener != null) {
                Tracker.getInstance().reportConfigError(activity, unitKey, StringDecoder2.decode(""));
                loadListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }
        ErrorLogger.d(StringDecoder2.decode("") + adList.size());
        Tracker.getInstance().reportConfigLoaded(activity, unitKey);
        adIndex = 1;
        requestAds(activity, unitKey, width, height, config.isDisableDownloadConfirmDialog());
    }

    /**
     * Marks the loader busy, then asks the ad API for the unit's config. A code of 0 with a config
     * stores that config as JSON under unitKey, for later fallback, and uses it. Any other reply
     * goes to the cached copy through parseConfig.
     */
    private void fetchConfig(final Activity activity, final String unitKey, final float width, final float height) {
        requesting = true;
        ErrorLogger.d(StringDecoder2.decode(""));
        Tracker.getInstance().reportConfigRequest(activity, unitKey);
        RequestManager.getInstance().getAdApi().fetchAdConfig(activity, unitKey, new ResultCallback3<AdResponse>() {
            @Override
            public void onCallback(int code, String message, AdResponse config) {
                // If the activity is gone by the time the reply arrives, no ad is requested and
                // the load ends with an error.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    requesting = false;
                    if (loadListener != null) {
                        loadListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                    }
                    return;
                }
                ErrorLogger.d(StringDecoder2.decode("") + code + StringDecoder2.decode("") + message);
                Tracker.getInstance().reportConfigResponse(activity, unitKey, code, message);
                if (code == 0 && config != null) {
                    String data = new Gson().toJson(config);
                    CacheStore.getInstance(activity).getStorage().putString(unitKey, data);
                    handleConfig(activity, unitKey, config, width, height);
                } else {
                    // fall back to the cached config
                    config = parseConfig(activity, unitKey, code, message);
                    handleConfig(activity, unitKey, config, width, height);
                }
            }
        });
    }

    /**
     * Clears the state of the previous load. adIndex is restored later by handleConfig, and
     * requesting is left as it is.
     */
    private void reset() {
        if (adList != null) {
            adList.clear();
        }
        currentRequest = null;
        loading = false;
    }

    /**
     * Adds a holder; each retain needs a matching release before the loader frees its ad.
     */
    public void retain() {
        refCount++;
    }

    /**
     * Ignored while a load is in progress. Otherwise it clears the previous load's groups and
     * kept-ad state and starts with the config fetch. loadListener is read each time a result is
     * reported, so it should be set before results arrive.
     */
    public void load(final Activity activity, final String unitKey, float width, float height) {
        if (requesting) {
            ErrorLogger.d(StringDecoder2.decode(""));
            return;
        }
        reset();
        fetchConfig(activity, unitKey, width, height);
    }

    public void setLoadListener(AdListeners.AdListListener listener) {
        this.loadListener = listener;
    }

    /**
     * Drops one holder. Only when the count reaches exactly zero does it destroy the kept ad, drop
     * the listener, clear state and return true. Otherwise it returns false and leaves everything
     * in place.
     */
    public boolean release(Activity activity) {
        refCount--;
        if (refCount == 0) {
            if (currentRequest != null) {
                dismissAd(activity, currentRequest.getType(), currentRequest.getAdId());
            }
            this.loadListener = null;
            reset();
            return true;
        }
        return false;
    }
}
