// Stand-in for an internal class of the Douyin content (DP) SDK (obfuscated name): the feed-entry load. The content is not
// served, so each load answers its callback's error.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.DpCallback;
import app.ui.FeedEntry;

public final class OooOOO0 {
    private OooOOO0() {
    }

    public static void OooO0OO(String ecpm, String media, DpCallback<FeedEntry> callback) {
        callback.onError(-1, "");
    }
}
