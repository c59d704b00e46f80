// Stand-in for the Douyin content (DP) SDK's text encoder (the app names it in app.ui): URL encoding in UTF-8.
package app.ui;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class TextEncoder {
    private TextEncoder() {
    }

    public static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
