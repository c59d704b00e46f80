// Stand-in for an internal class of AMap's location SDK (com.loc, obfuscated name): its clock.
package com.loc;

public final class o000O000 {
    private o000O000() {
    }

    public static long OooOoO() {
        return System.currentTimeMillis();
    }
}
