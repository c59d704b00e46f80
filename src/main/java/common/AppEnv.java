package common;

import android.content.Context;

import app.core.base.common.fix.util.AppContextHolder;

/** The app's environment as the almanac sees it. */
public final class AppEnv {

    private AppEnv() {
    }

    /** Whether the user has paid for VIP: no purchase can be made in this build, so never. */
    public static boolean isVip() {
        return false;
    }

    public static Context getAppContext() {
        return AppContextHolder.get();
    }
}
