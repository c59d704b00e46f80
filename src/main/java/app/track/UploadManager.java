package app.track;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import app.fetch.policy.ApiClient;
import app.media.GsonProvider;
import app.ui.ResultCallback3;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads tracked events to the app's server: POST {ApiClient.baseUrl}event/upload with a JSON array
 * of {eventId, eventTime, params}; the server answers in its envelope, code 0 when it took them.
 */
public final class UploadManager {
    private static final UploadManager instance = new UploadManager();

    private final Uploader uploader = new Uploader();

    public static UploadManager getInstance() {
        return instance;
    }

    public Uploader getUploader() {
        return uploader;
    }

    /**
     * upload and uploadDirect send the same way. The callback gets the envelope's code (-1 when the
     * server could not be reached or did not answer in the envelope) and, always, the events sent.
     * The last argument (true at every caller) changes nothing here.
     */
    public static final class Uploader {
        private static final String PATH = "event/upload";
        private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        private final OkHttpClient client = ApiClient.getClient();
        private final Gson gson = GsonProvider.getGson();

        public void upload(Context context, ArrayList<TrackEvent> events, ResultCallback3<ArrayList<TrackEvent>> callback,
                           boolean flag) {
            post(events, callback);
        }

        public void uploadDirect(Context context, ArrayList<TrackEvent> events,
                                 ResultCallback3<ArrayList<TrackEvent>> callback, boolean flag) {
            post(events, callback);
        }

        private void post(ArrayList<TrackEvent> events, ResultCallback3<ArrayList<TrackEvent>> callback) {
            HttpUrl url = HttpUrl.get(ApiClient.getBaseUrl()).newBuilder().addPathSegments(PATH).build();
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, gson.toJson(events))).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onCallback(-1, e.toString(), events);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    int code = -1;
                    try (ResponseBody body = response.body()) {
                        if (response.isSuccessful() && body != null) {
                            code = gson.fromJson(body.string(), JsonObject.class).get("code").getAsInt();
                        }
                    } catch (RuntimeException e) {
                        code = -1;
                    }
                    callback.onCallback(code, response.message(), events);
                }
            });
        }
    }
}
