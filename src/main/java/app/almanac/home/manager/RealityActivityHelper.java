package app.almanac.home.manager;

import android.app.Activity;

import app.ui.ErrorLogger;

/**
 * Opens the clean module's junk-clean ("reality") screen. That screen is not part of this app's tree
 * yet, so for now the request is only logged.
 */
public final class RealityActivityHelper {
    private static final RealityActivityHelper INSTANCE = new RealityActivityHelper();

    private RealityActivityHelper() {
    }

    public static RealityActivityHelper getInstance() {
        return INSTANCE;
    }

    public void showRealityActivity(Activity activity, boolean fromTab, Object extra, Object callback) {
        ErrorLogger.log("junk-clean screen asked for (from tab: " + fromTab + "), but there is none to open");
    }
}
