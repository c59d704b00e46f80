package com.loc;

/**
 * Stand-in for AMap location SDK's internal error reporter (obfuscated name), which app.ui.PrefsUtil
 * calls: the report is accepted and dropped.
 */
public final class o0000O {
    private o0000O() {
    }

    public static void OooO0oO(Throwable error, String className, String method) {
    }
}
