package common;

import android.content.Context;

import java.util.HashMap;

import app.ui.ErrorLogger;

/** Writes an analytics event to the app's log. */
public final class EventHelper {
    private EventHelper() {
    }

    public static void recordEvent(Context context, int eventId, HashMap<String, String> params) {
        ErrorLogger.debug("Analytics", params == null ? String.valueOf(eventId) : eventId + " " + params);
    }
}
