/*
 * Loads a list of ads for one ad place from several ad sources at once. With an amount of 1 or
 * less, fetchAds goes through requestAds: it fetches the place's config from the server, falls
 * back to the copy cached in CacheStore when that fails, and checks it in handleConfig. loadAds
 * then starts one request per source page, and deliverResults merges the answers in sourceIds
 * order and hands them to the listener. With a larger amount, loadAds runs straight away on the
 * lists kept from an earlier config. retain and release count the holders, and the last release
 * frees every ad requested.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.ad.adapter.AdActionHooks;
import app.ad.adapter.ReportRecord;
import app.ad.adapter.RequestDispatcher;
import app.prefs.CacheStore;
import app.prefs.CachedRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdListLoader {
    public final String TAG = AdListLoader.class.getSimpleName();
    /**
     * The ad sources of the last accepted config; handleConfig appends to it and resetState
     * empties it.
     */
    public List<CachedRequest> adList;
    /**
     * The order in which deliverResults takes ads; each entry is looked up as a page index into
     * the result map.
     */
    public List<Integer> sourceIds;
    public AdListeners.AdListListener listener;
    public String placeId;
    /**
     * Starts at 1, because the constructor calls retain.
     */
    public int refCount = 0;
    /**
     * The builder of every request started in the current round, kept so that release can free
     * those ads.
     */
    public List<ReportRecord.Builder> loadedAds;

    public AdListLoader() {
        adList = new ArrayList<>();
        sourceIds = new ArrayList<>();
        loadedAds = new ArrayList<>();
        retain();
    }

    public void retain() {
        refCount++;
    }

    public void fetchAds(Activity activity, String placeId, int amount, float aspectRatio, float minWidth) {
        this.placeId = placeId;
        ErrorLogger.debug(StringDecoder2.decode("") + amount);
        // Only the path for one ad fetches a fresh config. A larger amount reuses adList and
        // sourceIds, and fails if no config was loaded before.
        if (amount <= 1) {
            requestAds(activity, placeId, aspectRatio, minWidth);
        } else {
            loadAds(activity, placeId, aspectRatio, minWidth);
        }
    }

    public void setListener(AdListeners.AdListListener listener) {
        this.listener = listener;
    }

    /**
     * Answers the cached config for the place, or null. With no cached copy it passes the server's
     * code and message on to the listener; with unreadable JSON it passes Integer.MIN_VALUE.
     * handleConfig only tracks a null config and does not call the listener, so the listener hears
     * one error.
     */
    private AdConfig parseAdConfig(Context context, String placeId, int targetErrorCode, String msg) {
        String json = CacheStore.getInstance(context).getPrefs().getAdConfig(placeId);
        if (TextUtils.isEmpty(json)) {
            if (listener != null) {
                listener.onError(targetErrorCode, msg);
            }
            return null;
        }

        // Set before parsing as well, because Gson returns null without throwing for a JSON
        // literal null.
        String error = StringDecoder2.decode("") + json;
        AdConfig payload = null;
        try {
            Gson gson = new Gson();
            payload = gson.fromJson(json, AdConfig.class);
        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
            error = StringDecoder2.decode("") + json;
        }

        if (payload == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, error);
            }
            return null;
        }

        return payload;
    }

    private void loadAds(Activity activity, String placeId, float aspectRatio, float minWidth) {
        if (adList.isEmpty() || sourceIds.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }

        // Only this round's requests are kept for release.
        if (loadedAds != null) {
            loadedAds.clear();
        }

        List<PageInfo> pageList = new ArrayList<>();
        // Each source's untyped config is turned into JSON and back to map it onto PageInfo. A
        // source that fails is tracked and skipped, so page indexes count only the sources that
        // converted.
        for (CachedRequest cachedRequest : adList) {
            PageInfo pageInfo = null;
            String json = "";
            try {
                Gson gson = new Gson();
                json = gson.toJson(cachedRequest.getConfig());
                pageInfo = gson.fromJson(json, PageInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                Tracker.getInstance().trackParseError(activity, placeId, StringDecoder2.decode("") + json);
            }
            if (pageInfo != null) {
                pageInfo.setSourceType(Converter.toSourceType(cachedRequest.getSource()));
                pageList.add(pageInfo);
            }
        }

        final HashMap<Integer, List<AdData>> resultMap = new HashMap<>();
        // Number of pages still waiting for a result; results are delivered when it reaches zero
        final int[] waitCount = {pageList.size()};
        // With no pages, the result map is empty and deliverResults reports an error at once.
        if (waitCount[0] == 0) {
            deliverResults(activity, resultMap);
        }

        for (int i = 0; i < pageList.size(); ++i) {
            final PageInfo page = pageList.get(i);
            final ReportRecord.Builder captured = ReportRecord.Builder.newBuilder();
            int adCount = page.getAdCount();
            // A page that asks for no ads counts as finished without a request, and if it was the
            // last one outstanding the results go out.
            if (adCount <= 0) {
                waitCount[0] = waitCount[0] - 1;
                if (waitCount[0] == 0) {
                    deliverResults(activity, resultMap);
                }
                continue;
            }
            // At most 3 ads per source: a page asking for 5 requests 3.
            if (adCount > 3) {
                adCount = 3;
            }
            final int amount = adCount;
            final int index = i;

            captured.setAdCount(amount);
            captured.setAspectRatio(aspectRatio);
            captured.setMinWidth(minWidth);
            captured.setPlatform(page.getPlatform());
            captured.setAdId(page.getAdId());

            // Recorded before the request goes out, so release can free it even if no callback
            // arrives.
            loadedAds.add(captured);
            ErrorLogger.debug(StringDecoder2.decode("") + Converter.toReportId(page.getPlatform()));
            Tracker.getInstance().trackAdRequest(activity, 0, placeId, Converter.toReportId(page.getPlatform()), 10, page.getAdId(), false);
            // Both callbacks lower the shared count, and the one that brings it to zero delivers,
            // so every request has to call back exactly once for the listener to hear anything.
            RequestDispatcher.loadAds(activity, captured, new AdActionHooks.AdCallback() {
                @Override
                public void onAdsLoaded(List<AdData> list) {
                    if (captured == null || resultMap == null || waitCount == null) {
                        return;
                    }
                    ErrorLogger.debug(StringDecoder2.decode("") + Converter.toReportId(captured.getPlatform()));
                    Tracker.getInstance().trackAdLoaded(activity, 0, placeId, Converter.toReportId(captured.getPlatform()), 10, captured.getAdId(), captured.getResultInfo(), !captured.isCached());
                    // Stored under the page index i, not the source id, which is why sourceIds
                    // entries are read as page indexes.
                    resultMap.put(index, list);
                    waitCount[0] = waitCount[0] - 1;
                    if (waitCount[0] == 0) {
                        deliverResults(activity, resultMap);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (captured == null || resultMap == null || waitCount == null) {
                        return;
                    }
                    ErrorLogger.debug(StringDecoder2.decode("") + Converter.toReportId(captured.getPlatform()) + StringDecoder2.decode("") + message);

                    Tracker.getInstance().trackAdLoadError(activity, 0, placeId, Converter.toReportId(captured.getPlatform()), 10, captured.getAdId(), code, message);
                    // A failed source has its ads freed at once and never gets an entry in the
                    // result map.
                    releaseAd(activity, captured.getPlatform(), captured.getAdId());
                    waitCount[0] = waitCount[0] - 1;
                    if (waitCount[0] == 0) {
                        deliverResults(activity, resultMap);
                    }
                }
            });
        }
    }

    private void releaseAd(Activity activity, int platform, String adId) {
        ErrorLogger.debug(StringDecoder2.decode("") + Converter.toReportId(platform));
        RequestDispatcher.releaseAds(activity, platform, adId);
    }

    /**
     * Takes the first remaining ad of the page named by each sourceIds entry and removes it, so a
     * repeated entry takes that page's next ad. For example, with sourceIds [1, 0, 1], page 0
     * holding [a] and page 1 holding [b, c], the result is [b, a, c]. Entries whose page has
     * nothing left are skipped, so the list can be shorter than sourceIds.
     */
    private void deliverResults(Context context, HashMap<Integer, List<AdData>> resultMap) {
        if (resultMap == null || resultMap.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }

        if (sourceIds == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }

        List<AdData> result = new ArrayList<>();
        for (Integer key : sourceIds) {
            List<AdData> ads = resultMap.get(key);
            if (ads != null && !ads.isEmpty()) {
                result.add(ads.get(0));
                ads.remove(0);
            }
        }

        Tracker.getInstance().trackAdsDelivered(context, placeId);
        if (listener != null) {
            listener.onAdListLoaded(result);
        }
    }

    /**
     * Accepts a config only when its status is 1 and both of its lists are non-empty. It appends
     * those lists to the loader's own lists, which requestAds has just emptied, and then starts
     * loading.
     */
    private void handleConfig(Activity activity, String placeId, AdConfig payload, float aspectRatio, float minWidth) {
        if (payload == null) {
            Tracker.getInstance().trackConfigFailure(activity, placeId, StringDecoder2.decode(""));
            return;
        }

        ErrorLogger.debug(StringDecoder2.decode("") + payload.getStatus());

        if (payload.getStatus() != 1) {
            Tracker.getInstance().trackConfigFailure(activity, placeId, StringDecoder2.decode(""));
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }

        if (payload.getAdList() == null || payload.getSourceIds() == null
                || payload.getAdList().isEmpty() || payload.getSourceIds().isEmpty()) {
            Tracker.getInstance().trackConfigFailure(activity, placeId, StringDecoder2.decode(""));
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }

        adList.addAll(payload.getAdList());
        sourceIds.addAll(payload.getSourceIds());

        if (adList.isEmpty()) {
            if (listener != null) {
                Tracker.getInstance().trackConfigFailure(activity, placeId, StringDecoder2.decode(""));
                listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }
            return;
        }

        Tracker.getInstance().trackConfigSuccess(activity, placeId);
        loadAds(activity, placeId, aspectRatio, minWidth);
    }

    private void resetState() {
        if (adList != null) {
            adList.clear();
        }
        if (sourceIds != null) {
            sourceIds.clear();
        }
    }

    private void requestAds(Activity activity, String placeId, float aspectRatio, float minWidth) {
        // Clears the earlier config first, so the next config's sources and order are not appended
        // to stale ones.
        resetState();
        ErrorLogger.debug(StringDecoder2.decode(""));
        Tracker.getInstance().trackConfigRequest(activity, placeId);
        RequestManager.getInstance().getService().fetchAdConfig(activity, placeId, new ResultCallback3<AdConfig>() {
            @Override
            public void onCallback(int code, String message, AdConfig payload) {
                // When the activity is gone, the answer is dropped and the listener gets an error
                // instead of loads being started on a dead activity.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    ErrorLogger.debug(StringDecoder2.decode("") + code + StringDecoder2.decode("") + message);
                    Tracker.getInstance().trackConfigResponse(activity, placeId, code, message);

                    if (code == 0 && payload != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(payload);
                        // A good answer is cached as JSON under placeId before it is used, so a
                        // later failed fetch can fall back to it.
                        CacheStore.getInstance(activity).getPrefs().putAdConfig(placeId, json);
                        handleConfig(activity, placeId, payload, aspectRatio, minWidth);
                    } else {
                        AdConfig cachedPayload = parseAdConfig(activity, placeId, code, message);
                        handleConfig(activity, placeId, cachedPayload, aspectRatio, minWidth);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                    }
                }
            }
        });
    }

    public boolean release(Context context) {
        // Only the call that brings the count to exactly zero drops the listener, so late ad
        // callbacks reach nobody, frees every requested source's ads, clears the config lists and
        // answers true.
        --refCount;
        if (refCount == 0) {
            listener = null;
            if (loadedAds != null) {
                for (ReportRecord.Builder ad : loadedAds) {
                    RequestDispatcher.releaseAds(context, ad.getPlatform(), ad.getAdId());
                }
                loadedAds.clear();
            }
            resetState();
            return true;
        }
        return false;
    }

}
