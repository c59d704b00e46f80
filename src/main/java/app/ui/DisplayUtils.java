/*
 * Reads the system display metrics, not the app's configured resources, for pixel conversion and
 * screen width, and adds device and version labels.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Build;

import app.core.base.common.fix.util.AppContextHolder;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Multiplies by density: at density 3.0, 16 dp gives 48 px, and the result is not rounded.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dp(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAppVersion() {
        return AppContextHolder.getVersionName();
    }
}
