// Stand-in for an internal class of the Douyin content (DP) SDK (obfuscated name): the post-detail load. The content is not
// served, so each load answers its callback's error.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.DpCallback;
import app.ui.PostDetail;

public final class OooOO0 {
    private OooOO0() {
    }

    public static void OooO0OO(String postId, int pageSource, long enterFrom, String source, String tagId,
                                DpCallback<PostDetail> callback) {
        callback.onError(-1, "");
    }
}
