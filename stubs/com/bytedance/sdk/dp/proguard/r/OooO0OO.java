// Stand-in for an internal class of the Douyin content (DP) SDK (obfuscated name): the user feed loads. The content is not
// served, so each load answers its callback's error.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.DpCallback;
import app.ui.UserFeedPage;

public final class OooO0OO {
    private OooO0OO() {
    }

    public static void OooO0OO(String secId, long cursor, DpCallback<UserFeedPage> callback) {
        callback.onError(-1, "");
    }

    public static void OooO0o(String id, long cursor, DpCallback<UserFeedPage> callback) {
        callback.onError(-1, "");
    }
}
