package app.cleaner.core.lib.calendar.view.base;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.Objects;

import app.ui.Clock;

/**
 * One day of a month calendar: its lunar text (the solar term where there is one, the lunar month on
 * its first day, else the lunar day), today and weekend flags, whether it is in the month shown, and an
 * optional scheme badge (a short text in a colour).
 */
public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentDay;
    private final boolean weekend;
    private final String lunar;
    private final String solarTerm;
    private boolean currentMonth = true;
    private String scheme;
    private int schemeColor;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(Clock.INSTANCE.now());
        currentDay = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month && today.get(Calendar.DAY_OF_MONTH) == day;
        Solar solar = Solar.fromYmd(year, month, day);
        weekend = solar.getWeek() == 0 || solar.getWeek() == 6;
        Lunar lunarDay = solar.getLunar();
        solarTerm = lunarDay.getJieQi();
        lunar = !solarTerm.isEmpty() ? solarTerm : lunarDay.getDay() == 1 ? lunarDay.getMonthInChinese() + "月" : lunarDay.getDayInChinese();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public String getLunar() {
        return lunar;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setScheme(String scheme, int schemeColor) {
        this.scheme = scheme;
        this.schemeColor = schemeColor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDay && ((CalendarDay) other).year == year && ((CalendarDay) other).month == month
                && ((CalendarDay) other).day == day;
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day);
    }

    /** The day as yyyyMMdd, the key of a calendar's scheme days. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
