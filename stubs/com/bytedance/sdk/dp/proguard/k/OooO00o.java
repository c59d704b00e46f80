// Stand-in for an internal class of the Pangle content (DP) SDK (obfuscated name): the toast controller
// the host app set, if any (none here).
package com.bytedance.sdk.dp.proguard.k;

import com.bytedance.sdk.dp.IDPToastController;

public final class OooO00o {
    public static IDPToastController OooOO0o;

    private OooO00o() {
    }
}
