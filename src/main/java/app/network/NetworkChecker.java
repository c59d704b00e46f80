/*
 * Each check asks ContextCompat.checkSelfPermission with the context from AppContextHolder; the
 * other methods all reduce to isEnabled.
 */
package app.network;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.core.base.common.fix.util.AppContextHolder;

/** Whether the app holds runtime permissions. */
public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isEnabled(String permission) {
        return ContextCompat.checkSelfPermission(AppContextHolder.getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkEnabled(String permission) {
        return isEnabled(permission);
    }

    public static boolean areEnabled(String first, String second) {
        // Short-circuits: if first is not granted, second is never checked; true only when both
        // are granted.
        return isEnabled(first) && isEnabled(second);
    }

    public static boolean isAvailable(String first, String second) {
        return areEnabled(first, second);
    }
}
