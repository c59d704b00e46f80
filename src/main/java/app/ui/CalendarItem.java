/*
 * Holds the display texts for one row of a holiday or calendar list, filled from one of three
 * sources. bindHoliday, bindSolar and bindLunar each set the distance, query, secondary and
 * festival texts from their source object. Each also sets the lunar flag, which only bindLunar
 * sets to true. Binding one source does not clear a source stored by an earlier bind. None of them
 * sets type: callers set it with setType, and getItemType reports it to the list.
 */
package app.ui;

import app.main.module.shared.res.R;
import app.main.module.calendar.HolidayInfo;
import app.main.module.calendar.LunarInfo;
import app.main.module.holiday.query.data.bean.SolarHoliday;

public class CalendarItem implements ItemTypeProvider {

    private SolarHoliday solarInfo;
    private HolidayInfo holidayInfo;
    private LunarInfo lunarInfo;

    /**
     * Only read by getYearText and only written by setYear, so it stays 0 until setYear is called.
     */
    private int year;

    /**
     * These are the values a caller may pass to setType; no bind method chooses one itself.
     */
    public static final int TYPE_SOLAR = 0;
    public static final int TYPE_LUNAR = 1;

    private int type;

    private String lunarText;
    private String distanceText;
    private String festival;
    private String queryText;
    private boolean lunar = false;

    @Override
    public int getItemType() {
        return type;
    }

    public SolarHoliday getSolarInfo() {
        return solarInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void bindHoliday(HolidayInfo holiday) {
        this.holidayInfo = holiday;

        // The holiday already supplies its distance as text, so it is copied unchanged rather than
        // formatted like in bindSolar.
        setDistanceText(holiday.getDistanceDay());
        setQueryText(AppResources.getContext()
                        .getString(R.string.holiday_query_calendar,
                holiday.getMonth(),
                holiday.getDay()));

        // The text is rewritten only when it starts with the fixed two-character prefix and has
        // more characters after it. replace swaps every occurrence of that prefix for the other
        // two characters. A text equal to the prefix alone stays unchanged.
        if (holiday.getChinaText().startsWith("\u6625\u8282") && holiday.getChinaText().length() > 2) {
            setLunarText(holiday.getChinaText().replace("\u6625\u8282", "\u6b63\u6708"));
        } else {
            setLunarText(holiday.getChinaText());
        }
        setFestival(holiday.getFestival());
        setLunar(false);
    }

    public void bindSolar(SolarHoliday solarCalendar, long distanceDay) {
        this.solarInfo = solarCalendar;
        // Distances 0, 1 and 2 get fixed words. Any other value, negatives included, becomes the
        // number followed by a fixed suffix, so 5 gives "5" plus the suffix.
        if (distanceDay == 0) {
            setDistanceText("\u4eca\u5929");

        } else if (distanceDay == 1) {
            setDistanceText("\u660e\u5929");

        } else if (distanceDay == 2) {
            setDistanceText("\u540e\u5929");
        } else {
            setDistanceText(distanceDay + "\u5929\u540e");
        }

        // The date must have at least three parts joined by '-', and the second and third parts go
        // into the query string. A date with fewer parts throws ArrayIndexOutOfBoundsException
        // here.
        String[] s = solarCalendar.getDate().split("-");
        setQueryText(AppResources.getContext().getString(R.string.holiday_query_calendar_str, s[1], s[2]));
        // For a solar holiday the secondary text is the value of getWeek, not a lunar date.
        setLunarText(solarCalendar.getWeek());
        setFestival(solarCalendar.getName());

        setLunar(false);
    }

    public void bindLunar(LunarInfo lunarCalendar) {
        this.lunarInfo = lunarCalendar;

        setDistanceText(lunarCalendar.distanceDay);
        setQueryText(AppResources.getContext()
                        .getString(R.string.holiday_query_calendar,
                lunarCalendar.month,
                lunarCalendar.day));
        // The lunar month and day names are formatted into the secondary text through a resource
        // string.
        setLunarText(AppResources.getContext().getString(R.string.almanac_lunar_month_day, lunarCalendar.chinaMonth, lunarCalendar.chinaDay));
        setFestival(lunarCalendar.solar);
        setLunar(true);
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setLunar(boolean lunar) {
        this.lunar = lunar;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getQueryText() {
        return queryText;
    }

    public void setLunarText(String lunarText) {
        this.lunarText = lunarText;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getLunarText() {
        return lunarText;
    }

    public HolidayInfo getHolidayInfo() {
        return holidayInfo;
    }

    public String getFestival() {
        return festival;
    }

    public LunarInfo getLunarInfo() {
        return lunarInfo;
    }

    public boolean isLunar() {
        return lunar;
    }

    public String getYearText() {
        // Formats the stored year, which is 0 if setYear was never called, into the year resource
        // string on each call.
        return AppResources.getContext().getString(R.string.holiday_query_year, year);
    }
}
