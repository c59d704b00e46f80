// Stand-in for the Fun ad SDK's FunAdInteractionListener, with the SDK's (obfuscated) method names.
package com.fun.ad.sdk;

public interface FunAdInteractionListener {
    /** Clicked. */
    void OooO00o(String sid);

    /** Skipped or closed (a splash ad: its time is up). */
    void OooO0O0(String sid);

    /** Failed to show. */
    void OooO0OO(String sid);

    /** Shown. */
    void OooO0Oo(String sid);

    /** Any other event of the ad. */
    void OooO0o0(String sid);
}
