package app.ui.loading;

import android.content.Context;

import java.util.HashMap;

/** Takes an analytics event: its id, time and parameters. */
public interface EventTagManager {
    void logEvent(Context context, int eventId, long time, HashMap params);
}
