/*
 * Static reads of the device's Android API level and release string from Build.VERSION.
 */
package app.ui;

import android.os.Build;

public final class OsInfo {
    private OsInfo() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }
}
