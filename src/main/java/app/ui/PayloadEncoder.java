package app.ui;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The request body of the ad-config server: Base64 of the UTF-8 JSON. */
public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
