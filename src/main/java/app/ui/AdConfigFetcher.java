/*
 * Sends an encoded JSON payload by POST to a server whose base URL comes from cached settings.
 * submitRequest caches a validated reply, requestConfig parses the reply into an AdResponse for a
 * callback, and requestInfo parses it into an ApiBean. Each reply handler treats code 0 with a
 * non-empty body as success. On a failure whose message contains a marker, it reports a Tracker
 * event and retries once against getPath().
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.prefs.CacheStore;
import app.core.sdk.net.http.request.base.HttpRequester;

import java.util.HashMap;

public class AdConfigFetcher extends HttpRequester {

    @Override
    public @NonNull
    String defaultConnectionURL() {
        return null;
    }

    /**
     * Reads the server URL from the cached settings on every call, so a changed setting applies
     * from the next request.
     */
    public String getBaseUrl(Context context) {
        return CacheStore.get(context).getSettings().getServerUrl();
    }

    public void submitRequest(final Context context, final String jsonContent) {
        String url = getBaseUrl(context) + StringDecoder2.decode("");
        // The payload is encoded once, and the same encoded text is sent again if the request is
        // retried.
        final String encryptJson = PayloadEncoder.encode(jsonContent);
        postSimplify(context, url, encryptJson, new ResultCallback3<String>() {
            // This flag belongs to the request. The same callback instance is passed to the retry,
            // so the flag stays true there and limits retries to one.
            public boolean retried = false;

            @Override
            public void onCallback(int code, String message, String json) {
                if (message == null) {
                    message = "";
                }
                // Success needs both code 0 and a non-empty body. The body is parsed only to check
                // that it is valid AdResponse JSON, and the parsed object is then discarded.
                if (0 == code && !TextUtils.isEmpty(json)) {
                    try {
                        try {
                            AdResponse adUnitConfig = new Gson().fromJson(json, AdResponse.class);
                            if (adUnitConfig == null) return;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                    } catch (Throwable e) {
                        return;
                    }
                    // Caches the raw reply text, keyed by the request JSON before it was encoded.
                    storeValue(context, jsonContent, json);
                } else {
                    // A retry happens only on a marked failure, only once, and only with a
                    // context. In every other failure case nothing further happens.
                    if (message.contains(StringDecoder2.decode("")) && !retried && context != null) {
                        // The retry URL is built from getPath() rather than from the cached server
                        // URL.
                        String url = getPath() + StringDecoder2.decode("");
                        this.retried = true;
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
                        properties.put(StringDecoder2.decode(""), jsonContent);
                        properties.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
                        Tracker.getInstance().onEvent(context, properties);
                        postSimplify(context, url, encryptJson, this);
                    }
                }
            }
        });
    }

    public void requestConfig(final Context context, final String jsonContent, final ResultCallback3<AdResponse> callback) {
        String url = getBaseUrl(context) + StringDecoder2.decode("");
        final String encryptJson = PayloadEncoder.encode(jsonContent);
        postSimplify(context, url, encryptJson, new ResultCallback3<String>() {
            public boolean retried = false;

            @Override
            public void onCallback(int code, String msg, String json) {
                // With no callback the reply is ignored entirely, and no retry is made either.
                if (callback == null) {
                    return;
                }
                if (msg == null) {
                    msg = "";
                }
                if (0 == code && !TextUtils.isEmpty(json)) {
                    // message is reported only when parsing fails. On success the callback
                    // receives the server's msg unchanged.
                    String message = StringDecoder2.decode("") + json;
                    AdResponse adUnitConfig;
                    try {
                        try {
                            adUnitConfig = new Gson().fromJson(json, AdResponse.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            message = StringDecoder2.decode("") + json;
                            adUnitConfig = null;
                        }
                    } catch (Throwable e) {
                        adUnitConfig = null;
                    }

                    if (adUnitConfig == null) {
                        // -991002 signals that a body arrived but did not parse into a non-null
                        // AdResponse.
                        callback.onCallback(-991002, message, null);
                        return;
                    }

                    callback.onCallback(code, msg, adUnitConfig);
                } else {
                    // A marked failure with a null context produces neither a retry nor a
                    // callback. Any other failure is passed through with a null result.
                    if (msg.contains(StringDecoder2.decode("")) && !retried) {
                        if (context != null) {
                            String url = getPath() + StringDecoder2.decode("");
                            this.retried = true;
                            HashMap<String, String> properties = new HashMap<>();
                            properties.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
                            properties.put(StringDecoder2.decode(""), jsonContent);
                            Tracker.getInstance().onEvent(context, properties);
                            postSimplify(context, url, encryptJson, this);
                        }
                    } else {
                        callback.onCallback(code, msg, null);
                    }
                }
            }
        });
    }

    /**
     * Stores the reply in the shared cache store, using the request JSON as the key.
     */
    public void storeValue(Context context, String jsonData, String json) {
        CacheStore.get(context).getConfigCache().putConfig(jsonData, json);
    }

    public void requestInfo(final Context context, final String jsonData, final ResultCallback3<ApiBean> callback) {
        String url = getBaseUrl(context) + StringDecoder2.decode("");
        final String encryptJson = PayloadEncoder.encode(jsonData);
        // Follows the same flow as requestConfig, but sends through post instead of postSimplify,
        // parses into an ApiBean, and catches only JsonSyntaxException.
        post(context, url, encryptJson, new ResultCallback3<String>() {

            public boolean retried = false;

            @Override
            public void onCallback(int code, String message, String json) {
                if (callback == null) {
                    return;
                }
                if (message == null) {
                    message = "";
                }
                if (0 == code && !TextUtils.isEmpty(json)) {
                    ApiBean response = null;
                    try {
                        response = new Gson().fromJson(json, ApiBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        message = StringDecoder2.decode("") + json;
                        callback.onCallback(-991002, message, null);
                        return;
                    }

                    // Gson yields null for a body such as the literal null. That case is reported
                    // like a syntax error, with code -991002.
                    if (response == null) {
                        message = StringDecoder2.decode("") + json;
                        callback.onCallback(-991002, message, null);
                        return;
                    }

                    callback.onCallback(code, message, response);
                } else {
                    if (message.contains(StringDecoder2.decode("")) && !retried) {
                        if (context != null) {
                            // The flag is set before the retry is sent, so the retried reply
                            // cannot start a second retry.
                            this.retried = true;
                            String url = getPath() + StringDecoder2.decode("");
                            HashMap<String, String> properties = new HashMap<>();
                            properties.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
                            Tracker.getInstance().onEvent(context, properties);
                            post(context, url, encryptJson, this);
                        }
                    } else {
                        callback.onCallback(code, message, null);
                    }
                }
            }
        });

    }

    /**
     * Base URL for retries, which does not depend on the cached settings.
     */
    public String getPath() {
        return StringDecoder2.decode("");
    }
}
