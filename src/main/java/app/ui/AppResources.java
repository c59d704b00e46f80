package app.ui;

import android.content.Context;

import com.nlf.calendar.Lunar;

import java.util.Date;

import app.core.base.common.fix.util.AppContextHolder;
import app.home.MmkvStore;

/**
 * The app's stored data around the home screen: {@link #persist} writes the key/value store out as the
 * app exits, {@link #prepare} loads the lunar-calendar tables before the almanac page is created (a
 * failure there is reported and the page is tried again by MainActivity); and the ad settings of the
 * app's own ad slots.
 */
public final class AppResources {

    private AppResources() {
    }

    public static void persist(Context context) {
        MmkvStore.exit();
    }

    public static void prepare() {
        Lunar.fromDate(new Date());
    }

    /** The ad network's id of one of the app's ad slots: this build's slots go by their own ids. */
    public static String resolveAdId(String adId) {
        return adId;
    }

    /** Whether ads are turned off: this build shows them. */
    public static boolean isAdDisabled() {
        return false;
    }

    /** The application's context (the holiday query's texts). */
    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
