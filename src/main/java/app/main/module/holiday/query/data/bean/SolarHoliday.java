package app.main.module.holiday.query.data.bean;

/** A solar-calendar holiday: its date ("yyyy-MM-dd"), weekday and name. */
public class SolarHoliday {
    private String date;
    private String week;
    private String name;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getName() {
        return name;
    }
}
