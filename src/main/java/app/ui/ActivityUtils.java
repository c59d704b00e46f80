package app.ui;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Whether the activity is there and neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
