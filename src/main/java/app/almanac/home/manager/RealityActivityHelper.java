/*
 * Singleton that opens the clean module's RealityActivity from the calling activity, and logs
 * instead when there is no activity.
 */
package app.almanac.home.manager;

import android.app.Activity;
import android.content.Intent;

import app.clean.core.ui.RealityActivity;
import app.ui.ErrorLogger;

/** Opens the clean module's junk-clean ("reality") screen from the activity that asks. */
public final class RealityActivityHelper {
    private static final RealityActivityHelper INSTANCE = new RealityActivityHelper();

    private RealityActivityHelper() {
    }

    public static RealityActivityHelper getInstance() {
        return INSTANCE;
    }

    /**
     * With a null activity it logs the fromTab flag and starts nothing. Otherwise it starts an
     * explicit intent that carries no extras.
     */
    public void showRealityActivity(Activity activity, boolean fromTab, Object extra, Object callback) {
        if (activity == null) {
            ErrorLogger.log("junk-clean screen asked for (from tab: " + fromTab + ") with no activity to open it from");
            return;
        }
        activity.startActivity(new Intent(activity, RealityActivity.class));
    }
}
