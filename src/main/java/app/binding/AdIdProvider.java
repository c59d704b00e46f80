package app.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import com.google.gson.JsonObject;

import app.core.feature.use.config.AdConfig;
import app.home.MmkvStore;
import app.ui.AdConfigFetcher;
import app.ui.ApiBean;
import app.ui.loading.Analytics;

/**
 * The app's ad settings. The clean module's ad ids and the video-ads switch come from the ad config that
 * {@link #loadAdId} fetches from the ad-config server (none until it has answered); the Clean-tab overlay
 * is on, and shows until it is clicked, again the next day.
 */
public final class AdIdProvider {
    private static final AdIdProvider INSTANCE = new AdIdProvider();
    private static final String TAB_CLICK_DAY = "clean_tab_click_day";
    /** The config last fetched, or null. */
    private static volatile ApiBean adIds;

    private AdIdProvider() {
    }

    public static AdIdProvider getInstance() {
        return INSTANCE;
    }

    public void reportEvent(Context context, int eventId) {
        Analytics.logEvent(context, eventId);
    }

    /** Fetches the app's ad config, unless one is loaded and no refresh is asked; a failed fetch keeps what there is. */
    public static void loadAdId(Activity activity, boolean refresh) {
        if (adIds != null && !refresh) {
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("package", activity.getPackageName());
        new AdConfigFetcher().requestInfo(activity, request.toString(), (code, message, config) -> {
            if (code == 0 && config != null) {
                adIds = config;
            }
        });
    }

    /** Opens the debug panel (app.home.HomeActivity, named here so that this class does not need it to build). */
    public static void openDebugPanel(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "app.home.HomeActivity"));
    }

    public static String getFullVideoAdId() {
        ApiBean ids = adIds;
        return ids == null ? null : ids.getFullVideoId();
    }

    public static String getRealityFullVideoAdId() {
        ApiBean ids = adIds;
        return ids == null ? null : ids.getRealityFullVideoId();
    }

    public static String getResultNativeAdId() {
        ApiBean ids = adIds;
        return ids == null ? null : ids.getResultNativeId();
    }

    public static boolean isVideoAdEnabled() {
        ApiBean ids = adIds;
        return ids != null && ids.getVideoAdSwitch() == 1;
    }

    /** The loaded ad config, or null before one is loaded. */
    public static AdConfig getAdConfig() {
        ApiBean ids = adIds;
        if (ids == null) {
            return null;
        }
        return new AdConfig() {
            @Override
            public String getAdFullVideoId() {
                return ids.getFullVideoId();
            }

            @Override
            public String getRealityAdFullVideoId() {
                return ids.getRealityFullVideoId();
            }

            @Override
            public String getResultNativeId() {
                return ids.getResultNativeId();
            }

            @Override
            public boolean isShowAd() {
                return ids.getVideoAdSwitch() == 1;
            }
        };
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
