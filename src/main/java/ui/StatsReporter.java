package ui;

import android.content.Context;

import app.ui.loading.Analytics;

/** An analytics event by its id, through the app's Analytics. */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void report(Context context, int eventId) {
        Analytics.trackEvent(eventId);
    }
}
