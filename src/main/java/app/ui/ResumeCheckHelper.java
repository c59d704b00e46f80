package app.ui;

import android.text.format.DateUtils;

import app.home.MmkvStore;

/** Holds a card back for the rest of the day once it has been shown (the time is kept under its key). */
public class ResumeCheckHelper {
    private final String key;

    public ResumeCheckHelper(String key) {
        this.key = key;
    }

    public boolean isBlocked() {
        return DateUtils.isToday(MmkvStore.getLong(key, 0L));
    }

    public void release() {
        MmkvStore.putLong(key, Clock.INSTANCE.now());
    }
}
