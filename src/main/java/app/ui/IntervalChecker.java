package app.ui;

import app.home.MmkvStore;

/** Whether the interval (in minutes, kept under its key; none by default) has passed since the time kept under another key. */
public final class IntervalChecker {
    private IntervalChecker() {
    }

    public static boolean isIntervalPassed(String lastTimeKey, String intervalKey, long now) {
        long interval = MmkvStore.getLong(intervalKey, 0L) * 60_000L;
        return now - MmkvStore.getLong(lastTimeKey, 0L) >= interval;
    }
}
