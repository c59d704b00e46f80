package ui;

import android.content.Context;

import app.ui.ErrorLogger;

/** Notes in the app's log that a news page was opened or shown. */
public final class NewsTracker {
    private static final NewsTracker INSTANCE = new NewsTracker();

    private NewsTracker() {
    }

    public static NewsTracker getInstance() {
        return INSTANCE;
    }

    public void trackOpen(Context context, String newsId, int source) {
        ErrorLogger.debug("News", "open " + newsId + " " + source);
    }

    public void trackShow(Context context, String newsId, int source) {
        ErrorLogger.debug("News", "show " + newsId + " " + source);
    }
}
