package app.main.module.calendar;

/** A lunar-calendar date of the holiday query: its solar date, lunar month and day names and solar-date text. */
public class LunarInfo {
    public String distanceDay;
    public int month;
    public int day;
    public String chinaMonth;
    public String chinaDay;
    public String solar;
}
