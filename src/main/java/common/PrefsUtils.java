/*
 * Stores and reads boolean flags by key in MmkvStore; the Context argument is unused.
 */
package common;

import android.content.Context;

import app.home.MmkvStore;

/** Flags kept in the app's key/value store. */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        MmkvStore.putBoolean(key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return MmkvStore.getBoolean(key, false);
    }
}
