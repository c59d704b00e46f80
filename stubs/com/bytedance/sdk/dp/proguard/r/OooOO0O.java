// Stand-in for an internal class of the Douyin content (DP) SDK (obfuscated name): the category load. The content is not
// served, so each load answers its callback's error.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.CategoryList;
import app.ui.DpCallback;

public final class OooOO0O {
    private OooOO0O() {
    }

    public static void OooO0OO(DpCallback<CategoryList> callback) {
        callback.onError(-1, "");
    }
}
