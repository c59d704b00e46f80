// Stand-in for the Fun ad SDK's FunAdLoadListener, with the SDK's (obfuscated) method names.
package com.fun.ad.sdk;

public interface FunAdLoadListener {
    /** The slot's ad has loaded. */
    void OooO00o(String sid);

    /** The slot's ad failed to load. */
    void OooO0O0(String sid);
}
