/*
 * Singleton front for the ad server calls. It holds one shared AdRequester and one AdService. Its
 * fetch helper wraps a single name and value pair in a JSON object, Base64-encodes it, POSTs it to
 * the config server and parses the reply's data into the requested class with Gson.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/** The ad code's server requests: ad unit configs (AdRequester) and multi-source place configs (AdService). */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private final AdRequester requester = new AdRequester();
    private final AdService service = new AdService();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * getAdApi and getRequester both return this same AdRequester instance.
     */
    public AdRequester getAdApi() {
        return requester;
    }

    public AdRequester getRequester() {
        return requester;
    }

    public AdService getService() {
        return service;
    }

    /** POSTs {name: value} to the ad-config server and answers its data as a {@code type}. */
    static <T> void fetch(Context context, String name, String value, Class<T> type, ResultCallback3<T> callback) {
        JsonObject request = new JsonObject();
        request.addProperty(name, value);
        AdConfigFetcher fetcher = new AdConfigFetcher();
        // The JSON object is encoded whole before posting, so {"place_id":"p1"} goes out as Base64
        // of that text.
        fetcher.post(context, fetcher.getBaseUrl(context), PayloadEncoder.encode(request.toString()), (code, message, json) -> {
            // A nonzero code or absent data is passed on with null data, and parsing is skipped.
            if (code != 0 || json == null) {
                callback.onCallback(code, message, null);
                return;
            }
            try {
                callback.onCallback(code, message, new Gson().fromJson(json, type));
            } catch (JsonSyntaxException e) {
                // When the reply does not parse as the type, the callback gets code -991002 with
                // the raw reply as its message and null data.
                callback.onCallback(-991002, json, null);
            }
        });
    }

    public static final class AdService {
        public void fetchAdConfig(Activity activity, String placeId, ResultCallback3<AdConfig> callback) {
            // Requests the place's config under the key place_id and parses it as AdConfig.
            fetch(activity, "place_id", placeId, AdConfig.class, callback);
        }
    }
}
