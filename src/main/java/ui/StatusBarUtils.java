/*
 * Reads the status bar's height through the ImmersionBar library.
 */
package ui;

import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return ImmersionBar.getStatusBarHeight(context);
    }
}
