/*
 * Reports whether the app may post notifications, through NotificationManagerCompat, and sends the
 * user to the system screen where notifications can be turned on. It holds no state.
 */
package app.weather.module.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** The notification permission: whether the app may post notifications, and the way to allow it. */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings. */
    public static void requestPermission(Context context) {
        Intent intent;
        // From API 26 the app's own notification settings screen exists and takes the package as
        // an extra. Older versions open the app's details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
