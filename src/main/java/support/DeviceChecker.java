package support;

import android.content.Context;
import android.provider.Settings;

/** Whether USB debugging (adb) is on on this device; the caller logs the answer. */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    public static boolean check(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }
}
