/*
 * Base for ad loaders. They get an ad configuration from a subclass cache or from the requester
 * held by RequestManager, then pass its groups to the subclass. load skips while a load is running
 * and otherwise runs cleanup and startLoad. startLoad uses a parsed cache hit at once. Otherwise
 * requestAd asks the network, saves a good reply as JSON and falls back to the cache on failure.
 * handleAdResponse checks the reply, appends its groups to adList, notifies the callback and calls
 * doLoad. timestampCache holds millisecond stamps that link later events, a main-thread Handler
 * runs the timeout, and refCount decides when releaseIfUnused may clean up.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.ad.adapter.RequestDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAdLoader {

    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread whichever thread
     * calls startTimeout.
     */
    public Handler mainHandler;
    /**
     * Pending timeout task. cancelTimeout treats null as "nothing scheduled".
     */
    public Runnable timeoutRunnable;

    /**
     * Overwritten by every load call, even one skipped because a load is running. The running
     * load's later reports then use the new code.
     */
    public String adCode;
    /**
     * Event start times in milliseconds, keyed by prefix + position + id. A ConcurrentHashMap
     * rejects null keys and values, but keys built by string concatenation are never null.
     */
    public Map<String, Long> timestampCache;
    public AdListeners.AdErrorListener errorListener;
    public final String loadKeyPrefix;
    public final String impressionKeyPrefix;
    public final String clickKeyPrefix;
    public final String exposeKeyPrefix;
    public final String closeKeyPrefix;
    /**
     * Groups from every accepted response pile up here. handleAdResponse only appends, and nothing
     * in this class clears the list.
     */
    public List<AdGroup> adList = new ArrayList<>();
    /**
     * Reset to 1 on each accepted response and sent with failure reports from reportError.
     */
    public int pageIndex = 1;

    /**
     * Set in startLoad. This class clears it only on failure paths and in releaseIfUnused. While
     * it stays true, load returns without doing anything.
     */
    public boolean loading = false;
    /**
     * Set by the timeout runnable just before onTimeout runs.
     */
    public boolean timedOut = false;

    // Track interested callers so we don't destroy the loader while still in use
    public int refCount = 0;
    public int retryCount = 0;

    public BaseAdLoader() {
        timestampCache = new ConcurrentHashMap<>();
        // Prefixes are decoded once per instance and reused for every timestamp key.
        loadKeyPrefix = StringDecoder2.decode("");
        impressionKeyPrefix = StringDecoder2.decode("");
        clickKeyPrefix = StringDecoder2.decode("");
        exposeKeyPrefix = StringDecoder2.decode("");
        closeKeyPrefix = StringDecoder2.decode("");

        // The creator counts as the first user. refCount is 1 after construction, so a single
        // releaseIfUnused with no other acquire cleans up.
        acquire();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public abstract String getTag();

    public abstract int getAdType();

    /**
     * Called by handleAdResponse only after groups are added to adList and onAdLoaded has fired.
     */
    public abstract void doLoad(Activity activity, AdCallback adCallback);

    /**
     * Runs before each load that is not skipped, and again when the last user releases the loader.
     */
    public abstract void cleanup(Activity activity);

    /**
     * Invoked on the main thread by the runnable posted in startTimeout.
     */
    public abstract void onTimeout(Activity activity, AdListeners.AdErrorListener eventListener);

    /**
     * Receives the Gson JSON of a successful network response. loadCache must return that text for
     * later cache hits to parse as AdResponse.
     */
    public abstract void saveAdData(Activity activity, String adCode, String data);

    /**
     * Expected to return AdResponse JSON, or null or empty text when nothing is cached. Both lead
     * to a network request.
     */
    public abstract String loadCache(Context context);

    public void load(final Activity activity, String adCode, AdCallback adCallback) {
        this.adCode = adCode;

        // A load already in progress takes priority. This call only changes adCode and gets no
        // callback of its own.
        if (loading) {
            return;
        }

        // Subclass cleanup runs before loading flips to true, for every load that is not skipped.
        cleanup(activity);
        startLoad(activity, adCallback);
    }

    /**
     * Handles a newly loaded ad config.
     */
    public void handleAdResponse(final Activity activity, AdResponse data, AdCallback adCallback) {
        // A missing response or an empty group list ends the load. loading is cleared, the
        // listener gets Integer.MIN_VALUE and a failure is reported.
        if (data == null || data.getGroup() == null || data.getGroup().isEmpty()) {
            loading = false;
            if (errorListener != null) {
                errorListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            Tracker.getInstance().reportFail(activity, adCode, StringDecoder2.decode(""));
            return;
        }

        ErrorLogger.d(getTag() + StringDecoder2.decode("") + data.getUnitSwitch());

        // Only a unit switch of exactly 1 lets ads through. 0, 2 or any other value fails in the
        // same way as an empty response.
        if (data.getUnitSwitch() != 1) {
            loading = false;
            Tracker.getInstance().reportFail(activity, adCode, StringDecoder2.decode(""));
            if (errorListener != null) {
                errorListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }

        // Append new ads to the existing list
        adList.addAll(data.getGroup());
        ErrorLogger.d(getTag() + StringDecoder2.decode("") + adList.size());

        // The list also holds groups from earlier responses, so this check looks at the combined
        // list, not just the new groups.
        if (adList.isEmpty()) {
            loading = false;
            if (errorListener != null) {
                Tracker.getInstance().reportFail(activity, adCode, StringDecoder2.decode(""));
                errorListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }

        Tracker.getInstance().reportSuccess(activity, adCode);

        // A successful response always restarts paging at 1.
        pageIndex = 1;

        boolean disableDownloadConfirm = data.isDisableDownloadConfirmDialog();
        // The callback hears about the load, along with the response's download-confirm flag,
        // before doLoad starts showing anything.
        adCallback.onAdLoaded(disableDownloadConfirm);

        doLoad(activity, adCallback);
    }

    public void startLoad(final Activity activity, AdCallback adCallback) {
        loading = true;
        // Stamps the load start with position -1. trackLoadDuration rebuilds this exact key to
        // measure the network round trip.
        putTimestamp(loadKeyPrefix, -1, this.adCode, System.currentTimeMillis());

        String cacheData = loadCache(activity);
        AdResponse data = null;
        // Null or empty cache text and unparsable JSON both fall through to a network request. A
        // JSON syntax error is only printed.
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                Gson gson = new Gson();
                data = gson.fromJson(cacheData, AdResponse.class);
                ErrorLogger.d(getTag() + StringDecoder2.decode("") + cacheData);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        // Cache hit: the response is handled synchronously on the calling thread, then the
        // requester is told the code was used, and no network request is made.
        if (data != null) {
            // Cache hit - use cached ads immediately, report to the tracker and the requester
            Tracker.getInstance().reportCacheHit(activity, adCode);
            handleAdResponse(activity, data, adCallback);
            AdRequester adRequester = RequestManager.getInstance().getRequester();
            adRequester.markUsed(activity, adCode);
        } else {
            // Cache miss - fetch from server
            requestAd(activity, adCallback);
        }
    }

    // Reads the time stored under the impression key
    public void trackImpression(Context context, int adPos, String adId) {
        // Key layout shared with putTimestamp: prefix, then position, then id. For example,
        // position 3 and id "a7" give prefix + "3a7".
        String key = impressionKeyPrefix + adPos + adId;
        // timestampCache is a public, non-final field, so every tracking method tolerates it
        // having been set to null.
        if (timestampCache == null) {
            return;
        }
        // Without a stored start there is nothing to measure. Skipping here also avoids unboxing
        // the null that get would return.
        if (!timestampCache.containsKey(key)) {
            return;
        }
        long start = timestampCache.get(key);
        // Whole seconds, truncated: a gap of 2999 ms gives 2.
        long diff = (System.currentTimeMillis() - start) / 1000L;
    }

    // Reads the time stored under the click key and stores the expose time
    public void trackClick(Context context, int adPos, String adId) {
        // Reads the click start written by trackShowDuration.
        String key = clickKeyPrefix + adPos + adId;
        if (timestampCache == null) {
            return;
        }
        if (!timestampCache.containsKey(key)) {
            return;
        }
        long start = timestampCache.get(key);
        long now = System.currentTimeMillis();
        // Starts the expose stage. trackClose only acts once this stamp exists.
        putTimestamp(exposeKeyPrefix, adPos, adId, now);
        long diff = (now - start) / 1000L;
    }

    /**
     * Reads the time stored under the impression key and stores the click time
     */
    public void trackShowDuration(Context context, int adPos, String adId, Float price) {
        // Needs an impression stamp. Without one nothing is written, so trackClick and trackClose
        // later find no start either.
        String key = impressionKeyPrefix + adPos + adId;
        if (timestampCache == null) {
            return;
        }
        if (!timestampCache.containsKey(key)) {
            return;
        }
        long start = timestampCache.get(key);
        long now = System.currentTimeMillis();
        // Writes the click stamp that trackClick looks up.
        putTimestamp(clickKeyPrefix, adPos, adId, now);
        long diff = (now - start) / 1000L;
    }

    /**
     * Reads the time stored under the expose key and stores the close time
     */
    public void trackClose(Context context, int adPos, String adId, Float price) {
        // Needs the expose stamp written by trackClick, so it does nothing unless the earlier
        // stages ran for the same position and id.
        String key = exposeKeyPrefix + adPos + adId;
        if (timestampCache == null) {
            return;
        }
        if (!timestampCache.containsKey(key)) {
            return;
        }
        long start = timestampCache.get(key);
        long now = System.currentTimeMillis();

        // Records the close time under the same position and id.
        putTimestamp(closeKeyPrefix, adPos, adId, now);

        long diff = (now - start) / 1000L;
    }

    /**
     * Track ad load duration and report it to the tracker
     */
    public void trackLoadDuration(Context context, String adCode) {
        // Same key as the one stored in startLoad
        String key = loadKeyPrefix + (-1) + adCode;
        // Leaves the stamp in place, so calling this again measures from the same load start.
        if (timestampCache == null) {
            return;
        }
        if (!timestampCache.containsKey(key)) {
            return;
        }

        long start = timestampCache.get(key);
        long now = System.currentTimeMillis();
        // Integer division happens before the cast, so a 1500 ms load reports 1 second and
        // anything under 1000 ms reports 0.
        int loadDurationSeconds = (int) ((now - start) / 1000);

        Tracker.getInstance().reportLoadDuration(context, adCode, getAdType(), loadDurationSeconds);
    }

    /**
     * Put current time to cache by key
     */
    public void putTimestamp(@NonNull String prefix, @NonNull int adPos, @NonNull String adId, long timestamp) {
        if (timestampCache == null) {
            return;
        }
        // Same key layout that the tracking methods read back. startLoad passes position -1 for
        // the load stamp.
        String key = prefix + adPos + adId;
        timestampCache.put(key, System.currentTimeMillis());
    }

    /**
     * Every failure path in this class calls the listener with Integer.MIN_VALUE as the code.
     * releaseIfUnused sets it back to null.
     */
    public void setErrorListener(AdListeners.AdErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    private void requestAd(final Activity activity, final AdCallback adCallback) {
        // The request is reported before it is issued. Everything that follows happens inside the
        // callback.
        Tracker.getInstance().reportRequest(activity, adCode);

        ResultCallback3<AdResponse> callback = new ResultCallback3<AdResponse>() {
            @Override
            public void onCallback(final int errCode, final String msg, final AdResponse data) {
                // Check if activity is still valid before processing
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    // If the activity is gone, the load ends with an error, and no saving, result
                    // report, duration tracking or cache fallback happens.
                    loading = false;
                    if (errorListener != null) {
                        errorListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                    }
                    return;
                }

                ErrorLogger.d(getTag() + StringDecoder2.decode("") + errCode + StringDecoder2.decode("") + msg);

                Tracker.getInstance().reportResult(activity, adCode, errCode, msg);

                // Track load duration
                trackLoadDuration(activity, adCode);

                // Success needs both errCode 0 and a body. The body is re-serialized and saved
                // before handling, so a later startLoad can take it from the cache.
                if (errCode == 0 && data != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    saveAdData(activity, adCode, json);
                    handleAdResponse(activity, data, adCallback);
                } else {
                    // Request failed - fall back to the cached config
                    AdResponse cachedData = readCachedAd(activity, errCode, msg);
                    // On failure, any cached config that parses is used instead. Only when none
                    // parses does the load end with an error built from errCode and msg.
                    if (cachedData != null) {
                        handleAdResponse(activity, cachedData, adCallback);
                    } else {
                        loading = false;
                        if (errorListener != null) {
                            errorListener.onError(Integer.MIN_VALUE, String.format(StringDecoder2.decode(""), errCode, msg));
                        }
                    }
                }
            }
        };

        AdRequester adRequester = RequestManager.getInstance().getRequester();
        adRequester.request(activity, adCode, callback);
    }

    /**
     * Read the cached ad config and convert it to AdResponse.
     *
     * @param reqCode Request code
     * @param msg     Message
     * @return Cached ad config, or null if no cache available
     */
    public AdResponse readCachedAd(Context context, int reqCode, String msg) {
        // Returns null for empty cache text or JSON that fails to parse. A syntax error is
        // printed, not thrown.
        String json = loadCache(context);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        String traceId = StringDecoder2.decode("");
        AdResponse adData = null;
        try {
            Gson gson = new Gson();
            adData = gson.fromJson(json, AdResponse.class);
            ErrorLogger.d(getTag() + StringDecoder2.decode("") + json);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            traceId = StringDecoder2.decode("");
        }

        if (adData == null) {
            return null;
        }

        return adData;
    }

    public void reportError(Activity activity, int errCode, String errMsg, String traceId) {
        logEvent(StringDecoder2.decode(""), errCode, errMsg, StringDecoder2.decode("") + traceId);

        // Report the error to the tracker
        Tracker.getInstance().reportFailure(activity, pageIndex, adCode, errCode, getAdType(), errMsg, traceId);

        RequestDispatcher.dispatch(activity, errCode, errMsg);
    }

    /**
     * Start ad timeout timer - when it fires, onTimeout is called
     */
    public void startTimeout(final Activity activity, final AdListeners.AdErrorListener eventListener, long timeout) {
        // Only one timeout is pending at a time. Starting a new one drops the earlier runnable
        // first.
        cancelTimeout();

        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // timedOut is already true by the time the subclass's onTimeout runs.
                timedOut = true;
                onTimeout(activity, eventListener);
            }
        };

        // The timeout is in milliseconds, the unit postDelayed takes.
        mainHandler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * Cancel ad timeout timer
     */
    public void cancelTimeout() {
        if (timeoutRunnable != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            // Clearing the field makes a second cancelTimeout call a no-op.
            timeoutRunnable = null;
        }
    }

    public void logEvent(String event, int errCode, String errMsg, String traceId) {
        ErrorLogger.d(getTag() + StringDecoder2.decode("") + event + StringDecoder2.decode("") + errCode + StringDecoder2.decode("") + errMsg + StringDecoder2.decode("") + traceId);
    }

    /**
     * Increase ref count - called when a caller starts using this loader
     */
    public void acquire() {
        // Each acquire needs a matching releaseIfUnused, in addition to the one that balances the
        // constructor's acquire.
        refCount++;
    }

    /**
     * Decrease ref count - called when a caller is done with this loader
     * Only cleans up the loader when the count reaches zero
     *
     * @param activity current activity
     * @return true if loader was fully cleaned up
     */
    public boolean releaseIfUnused(final Activity activity) {
        // Extra releases take the count below zero. Cleanup then cannot run again until enough
        // acquires bring it back to 0.
        refCount--;
        if (refCount != 0) {
            return false;
        }

        // Clearing loading lets a later load call run again after the release.
        loading = false;
        cleanup(activity);

        // Clear the error listener
        errorListener = null;
        return true;
    }
}
