// Stand-in for an internal class of the Douyin content (DP) SDK (obfuscated name): the permission request. The content is not
// served, so each load answers its callback's error.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.DpCallback;
import app.ui.PermissionResult;

public final class OooO00o {
    private OooO00o() {
    }

    public static void OooO0OO(DpCallback<PermissionResult> callback, String[] permissions) {
        callback.onError(-1, "");
    }
}
