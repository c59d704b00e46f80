// Stand-in for the Pangle content (DP) SDK's toast controller: an app may show the SDK's toasts itself.
package com.bytedance.sdk.dp;

import android.content.Context;

public interface IDPToastController {
    boolean onToast(Context context, String message);
}
