// Stand-in for an internal class of the Douyin content (DP) SDK (obfuscated name): the ad-config load. The content is not
// served, so each load answers its callback's error.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.AdConfig;
import app.ui.DpCallback;

public final class OooO {
    private OooO() {
    }

    public static void OooO0O0(DpCallback<AdConfig> callback) {
        callback.onError(-1, "");
    }
}
