/*
 * A single chart entry: a timestamp, an entry type, an optional Skycon, an untyped day tag and
 * lazily created drawing bounds. formatDate turns the timestamp into a day label, and the first
 * day of a month gets a special label. The bounds rectangle is made on the first setBounds call
 * and reused after that, so getBounds returns null until layout has set it.
 */
package app.city.search;

import android.graphics.RectF;

import app.client.core.widget.chart.Skycon;
import app.ui.ErrorLogger;
import app.ui.StringDecoder3;
import app.ui.TimeUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WeatherItem {
    /**
     * Both formatters are static, so every WeatherItem shares the same two instances.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder3.decode(""));
    private static final SimpleDateFormat firstDayFormat = new SimpleDateFormat(StringDecoder3.decode(""));

    private long time;
    private WeatherType type;
    private Skycon skycon;
    /**
     * An untyped tag supplied from outside through setDay; nothing in this class reads its
     * contents.
     */
    private Object day;

    private RectF bounds;

    /**
     * This constructor always marks the entry as WEATHER; the other constructor takes the type but
     * leaves skycon null.
     */
    public WeatherItem(long time, Skycon skycon) {
        this.time = time;
        this.skycon = skycon;
        this.type = WeatherType.WEATHER;
    }

    public void setDay(Object day) {
        this.day = day;
    }

    /**
     * The text from dateFormat is parsed as a number; for example, "07" becomes 7, which is not 1,
     * so "07" is returned unchanged.
     */
    public String formatDate() {
        final String date = TimeUtils.format(time, dateFormat);
        try {
            final int dd = Integer.parseInt(date);

            // Day 1 is shown with a separate format instead of the plain number
            if (dd == 1) {
                // The first-day label is built from the template with the time formatted by
                // firstDayFormat.
                return MessageFormat.format(StringDecoder3.decode(""), TimeUtils.format(time, firstDayFormat));
            }
        } catch (Exception e) {
            // If the text does not parse as a number, the error is logged and the plain formatted
            // text is returned.
            ErrorLogger.log(e);
        }

        return date;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Skycon getSkycon() {
        return skycon;
    }

    public Object getDay() {
        return day;
    }

    /**
     * Returns the Calendar.DAY_OF_WEEK field for this time, as read by TimeUtils.getField.
     */
    public int getWeekDay() {
        return TimeUtils.getField(time, Calendar.DAY_OF_WEEK);
    }

    public long getTime() {
        return time;
    }

    public WeatherType getType() {
        return type;
    }

    /**
     * Used for entries of other types; skycon stays null, so getSkycon returns null for these.
     */
    public WeatherItem(long time, WeatherType type) {
        this.time = time;
        this.type = type;
    }

    public boolean isWeather() {
        return type == WeatherType.WEATHER;
    }

    /**
     * The RectF is created on the first call and updated in place after that, so callers that hold
     * the earlier reference see the new values.
     */
    public void setBounds(float left, float top, float right, float bottom) {
        if (bounds == null)
            bounds = new RectF(left, top, right, bottom);
        else
            bounds.set(left, top, right, bottom);
    }

    public String repeatClassName() {
        duplicateClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String duplicateClassName() {
        repeatClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinBriefly() {
        for (int i = 0; i < 44; i++) {}
    }

    public void spinQuick() {
        for (int i = 0; i < 8; i++) {}
    }

    public void spinTiny() {
        for (int i = 0; i < 5; i++) {}
    }
}
