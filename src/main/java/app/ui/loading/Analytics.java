/*
 * Routes analytics calls to two sinks: each call with an id is written to the debug log, then
 * passed to EventTracker with the time from Clock and a parameter map, while the city, intent and
 * activity-create reports reach the log only. The many public overloads all funnel into the two
 * send methods, so a change to the map or log format there applies to every event.
 */
package app.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.client.common.widget.timeline.City;
import app.core.base.common.fix.util.AppContextHolder;
import app.track.EventTracker;
import app.ui.Clock;
import app.ui.ErrorLogger;

/**
 * The app's analytics events, by id: each is written to the app's log and handed on to app.track,
 * which uploads it to the app's server. A single text parameter goes under {@link #PARAM_KEY}.
 * The reports without an id (city, intent, activity created) are only logged.
 */
public final class Analytics {
    private static final String TAG = "Analytics";
    private static final String PARAM_KEY = "param";

    private Analytics() {
    }

    /**
     * The log line is the id alone, or the id, a space and the detail; e.g. 12 and "home" give "12
     * home".
     */
    private static void log(int eventId, Object detail) {
        ErrorLogger.debug(TAG, detail == null ? String.valueOf(eventId) : eventId + " " + detail);
    }

    /**
     * Hands a finished map to the tracker with the app context; this overload writes no log line
     * itself.
     */
    private static void send(int eventId, HashMap<String, String> params) {
        EventTracker.getInstance().trackEvent(AppContextHolder.get(), eventId, Clock.INSTANCE.now(), params, false);
    }

    private static void send(int eventId, String param) {
        log(eventId, param);
        HashMap<String, String> params = new HashMap<>();
        // A null parameter leaves the map empty rather than storing a null value under the key.
        if (param != null) {
            params.put(PARAM_KEY, param);
        }
        send(eventId, params);
    }

    public static void track(int eventId) {
        send(eventId, (String) null);
    }

    public static void track(int eventId, String param) {
        send(eventId, param);
    }

    public static void trackEvent(int eventId) {
        send(eventId, (String) null);
    }

    public static void trackEvent(int eventId, String param) {
        send(eventId, param);
    }

    public static void trackEventWithParam(int eventId, String param) {
        send(eventId, param);
    }

    public static void trackWithData(int eventId, String data) {
        send(eventId, data);
    }

    public static void report(int eventId, String param) {
        send(eventId, param);
    }

    public static void logEvent(int eventId) {
        send(eventId, (String) null);
    }

    public static void logEvent(Context context, int eventId) {
        send(eventId, (String) null);
    }

    /**
     * The map is logged through its toString, then copied so the tracker gets a HashMap even when
     * the caller passed another Map or null.
     */
    public static void logEvent(Context context, int eventId, Map<String, String> params) {
        log(eventId, params);
        send(eventId, params == null ? new HashMap<>() : new HashMap<>(params));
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
