/*
 * Static helpers that format and parse times with a caller-supplied SimpleDateFormat and read
 * Calendar fields, taking the current time from Clock. Several methods are plain aliases of
 * others.
 */
package app.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now() {
        return Clock.INSTANCE.now();
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static String format(Date date, SimpleDateFormat format) {
        // SimpleDateFormat is not thread-safe, so a format shared across threads needs outside
        // locking.
        return format.format(date);
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format(toDate(millis), format);
    }

    public static String formatTime(long millis, SimpleDateFormat format) {
        return format(millis, format);
    }

    /** The time that {@code text} gives in {@code format}, or -1 where it gives none. */
    public static long parse(String text, SimpleDateFormat format) {
        try {
            // Unparseable text throws ParseException, and a null text or a null parse result
            // throws NullPointerException. Both are answered with -1.
            return format.parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1L;
        }
    }

    public static long parseMillis(String text, SimpleDateFormat format) {
        return parse(text, format);
    }

    public static int getField(long millis, int field) {
        // Uses the default time zone and locale, so Calendar.HOUR_OF_DAY for the same millis
        // differs by the device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(field);
    }

    public static int getCalendarField(long millis, int field) {
        return getField(millis, field);
    }
}
