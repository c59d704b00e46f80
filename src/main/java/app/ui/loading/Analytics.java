package app.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import app.client.common.widget.timeline.City;
import app.ui.ErrorLogger;

/**
 * The app's analytics events, by id. The analytics pipeline behind them (app.track) is not part of the
 * app's build yet: for now each event is written to the app's log.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    private static void log(int eventId, Object detail) {
        ErrorLogger.debug(TAG, detail == null ? String.valueOf(eventId) : eventId + " " + detail);
    }

    public static void track(int eventId) {
        log(eventId, null);
    }

    public static void track(int eventId, String param) {
        log(eventId, param);
    }

    public static void trackEvent(int eventId) {
        log(eventId, null);
    }

    public static void trackEvent(int eventId, String param) {
        log(eventId, param);
    }

    public static void trackEventWithParam(int eventId, String param) {
        log(eventId, param);
    }

    public static void trackWithData(int eventId, String data) {
        log(eventId, data);
    }

    public static void report(int eventId, String param) {
        log(eventId, param);
    }

    public static void logEvent(int eventId) {
        log(eventId, null);
    }

    public static void logEvent(Context context, int eventId) {
        log(eventId, null);
    }

    public static void logEvent(Context context, int eventId, Map<String, String> params) {
        log(eventId, params);
    }

    public static void reportCity(Context context, City city) {
        ErrorLogger.debug(TAG, "city " + city);
    }

    public static void reportIntent(Intent intent) {
        ErrorLogger.debug(TAG, "intent " + intent);
    }

    public static void trackCreate(Activity activity) {
        ErrorLogger.debug(TAG, "create " + activity.getClass().getName());
    }
}
