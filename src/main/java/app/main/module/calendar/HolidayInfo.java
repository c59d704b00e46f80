package app.main.module.calendar;

/** A holiday as the holiday query lists it: its date, lunar date text, name and how far off it is. */
public class HolidayInfo {
    private String distanceDay;
    private int month;
    private int day;
    private String chinaText;
    private String festival;

    public String getDistanceDay() {
        return distanceDay;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getChinaText() {
        return chinaText;
    }

    public String getFestival() {
        return festival;
    }
}
