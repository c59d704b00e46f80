package app.ui;

import android.app.Activity;

import com.google.gson.JsonObject;

/** Asks the ad-config server (through AdConfigFetcher) for an ad unit's config. */
public class AdRequester {

    static String unitRequest(String unitKey) {
        JsonObject request = new JsonObject();
        request.addProperty("unit_key", unitKey);
        return request.toString();
    }

    public void request(Activity activity, String unitKey, ResultCallback3<AdResponse> callback) {
        new AdConfigFetcher().requestConfig(activity, unitRequest(unitKey), callback);
    }

    public void fetchAdConfig(Activity activity, String unitKey, ResultCallback3<AdResponse> callback) {
        request(activity, unitKey, callback);
    }

    /** A cached config was used: fetch the unit's config again and keep it. */
    public void markUsed(Activity activity, String unitKey) {
        new AdConfigFetcher().submitRequest(activity, unitRequest(unitKey));
    }
}
