package app.weather.module.timer;

import android.text.format.DateUtils;

import java.util.TimeZone;

import app.home.MmkvStore;
import app.ui.Clock;

/**
 * A count that starts again from 0 each day: the count is kept in MmkvStore under the key, and the
 * day it belongs to under the key with {@link #DAY_SUFFIX}.
 */
public class DailyCounter {

    /** The period after which the count starts again; the app counts by the day. */
    public enum Unit {
        DAY
    }

    private static final String DAY_SUFFIX = "#day";

    private final String key;

    public DailyCounter(String key, Unit unit) {
        this.key = key;
    }

    public int getCount() {
        return MmkvStore.getInt(key + DAY_SUFFIX, -1) == today() ? MmkvStore.getInt(key, 0) : 0;
    }

    public void increment() {
        int count = getCount() + 1;
        MmkvStore.putInt(key + DAY_SUFFIX, today());
        MmkvStore.putInt(key, count);
    }

    /** The local calendar day, as days since 1970-01-01. */
    private static int today() {
        long now = Clock.INSTANCE.now();
        return (int) ((now + TimeZone.getDefault().getOffset(now)) / DateUtils.DAY_IN_MILLIS);
    }
}
