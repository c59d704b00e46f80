/*
 * Subclasses supply defaultConnectionURL, yet post uses the URL it is given, and postSimplify only
 * forwards to post. post builds the request on the caller's thread and queues it on ApiClient's
 * shared client. Every outcome, even a URL the builder rejects, reaches the callback through the
 * main-thread Handler.
 */
package app.core.sdk.net.http.request.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import app.fetch.policy.ApiClient;
import app.map.data.ApiResponse;
import app.media.GsonProvider;
import app.ui.ResultCallback3;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs a text body over the app's HTTP client and answers on the main thread with the server envelope's
 * code (0: it went through), message and data (as JSON text); a failed call answers -1 and its reason.
 */
public abstract class HttpRequester {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @NonNull
    public abstract String defaultConnectionURL();

    public void postSimplify(Context context, String url, String body, ResultCallback3<String> callback) {
        post(context, url, body, callback);
    }

    public void post(Context context, String url, String body, ResultCallback3<String> callback) {
        Request request;
        try {
            // A null body is sent as an empty text/plain body.
            request = new Request.Builder().url(url).post(RequestBody.create(TEXT, body == null ? "" : body)).build();
        } catch (IllegalArgumentException e) {
            // A malformed URL throws here; the -1 answer is still posted rather than delivered
            // inline, and no call is made.
            MAIN.post(() -> callback.onCallback(-1, e.getMessage(), null));
            return;
        }
        ApiClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> callback.onCallback(-1, e.getMessage(), null));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int code;
                String message;
                String data = null;
                try (Response it = response) {
                    // A non-2xx status joins the failure path: a 500 answers -1 with the message
                    // "HTTP 500".
                    if (!it.isSuccessful()) {
                        throw new IOException("HTTP " + it.code());
                    }
                    ApiResponse<JsonElement> envelope = GsonProvider.getGson().fromJson(it.body().charStream(),
                            new TypeToken<ApiResponse<JsonElement>>() { }.getType());
                    code = envelope.getCode();
                    message = envelope.getMsg();
                    // data stays null when the field is missing or JSON null; otherwise the
                    // element is serialized again, so an object arrives as its JSON text and a
                    // string arrives quoted.
                    if (envelope.getData() != null && !envelope.getData().isJsonNull()) {
                        data = envelope.getData().toString();
                    }
                } catch (IOException | RuntimeException e) {
                    // RuntimeException also covers Gson parse errors and the null envelope that an
                    // empty body gives.
                    code = -1;
                    message = e.getMessage();
                }
                // These are effectively final copies, because the lambda cannot capture the
                // reassigned locals.
                int answerCode = code;
                String answerMessage = message;
                String answerData = data;
                MAIN.post(() -> callback.onCallback(answerCode, answerMessage, answerData));
            }
        });
    }
}
