// Stand-in for an internal class of the Douyin content (DP) SDK (obfuscated name): the time-range feed load. The content is not
// served, so each load answers its callback's error.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.DpCallback;
import app.ui.FeedResponse;

public final class OooO0o {
    private OooO0o() {
    }

    public static void OooO0O0(String scene, long before, long last, DpCallback<FeedResponse> callback) {
        callback.onError(-1, "");
    }
}
