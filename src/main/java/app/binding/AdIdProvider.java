package app.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import app.core.feature.use.config.AdConfig;
import app.home.MmkvStore;
import app.ui.loading.Analytics;

/**
 * The app's ad settings. No ad-id config is served to this app, so the clean module has no ad ids and
 * no video ads; the Clean-tab overlay is on, and shows until it is clicked, again the next day.
 */
public final class AdIdProvider {
    private static final AdIdProvider INSTANCE = new AdIdProvider();
    private static final String TAB_CLICK_DAY = "clean_tab_click_day";

    private AdIdProvider() {
    }

    public static AdIdProvider getInstance() {
        return INSTANCE;
    }

    public void reportEvent(Context context, int eventId) {
        Analytics.logEvent(context, eventId);
    }

    /** Loads the ad ids of the start; there is no served config to load them from, so it keeps none. */
    public static void loadAdId(Activity activity, boolean refresh) {
    }

    /** Opens the debug panel (app.home.HomeActivity, named here so that this class does not need it to build). */
    public static void openDebugPanel(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "app.home.HomeActivity"));
    }

    public static String getFullVideoAdId() {
        return null;
    }

    public static String getRealityFullVideoAdId() {
        return null;
    }

    public static String getResultNativeAdId() {
        return null;
    }

    public static boolean isVideoAdEnabled() {
        return false;
    }

    /** The loaded ad config, or null: none is loaded. */
    public static AdConfig getAdConfig() {
        return null;
    }

    private static String today() {
        return DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
    }

    public static boolean isTabEnabled() {
        return true;
    }

    public static boolean shouldShowTab() {
        return !today().equals(MmkvStore.getString(TAB_CLICK_DAY, null));
    }

    public static void recordTabClick() {
        MmkvStore.putString(TAB_CLICK_DAY, today());
    }
}
