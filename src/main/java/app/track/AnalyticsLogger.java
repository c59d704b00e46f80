package app.track;

import android.content.Context;

import java.util.HashMap;

/** Hands an analytics event to the app's tracker, which uploads it. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, int eventId, long time, HashMap<String, String> params) {
        EventTracker.getInstance().trackEvent(context, eventId, time, params, false);
    }

    /** The ad items' show and click events: logged as any other event. */
    public static void logSimplifyEvent(Context context, int eventId, long time, HashMap<String, String> params) {
        logEvent(context, eventId, time, params);
    }
}
