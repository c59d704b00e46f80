// Stand-in for an internal class of the Douyin content (DP) SDK (obfuscated name): the video feed loads. The content is not
// served, so each load answers its callback's error.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.DpCallback;
import app.ui.FeedParams;
import app.ui.FeedResponse;

public final class OooO0O0 {
    private OooO0O0() {
    }

    public static void OooO0o(DpCallback<FeedResponse> callback, FeedParams params) {
        callback.onError(-1, "");
    }

    public static void OooO0Oo(DpCallback<FeedResponse> callback, FeedParams params) {
        callback.onError(-1, "");
    }
}
