// Stand-in for the calendar SDK's CommData (package com.calendar, not served): only its DateInfo, a plain
// date and time of day (month 1-12), and its FestivalInfo, a day's festival names.
package com.calendar;

public class CommData {

    public static class DateInfo {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int second;

        public DateInfo() {
        }

        public DateInfo(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** Copies the other date and time into this one. */
        public void load(DateInfo other) {
            year = other.year;
            month = other.month;
            day = other.day;
            hour = other.hour;
            minute = other.minute;
            second = other.second;
        }
    }

    /** A day's festivals: the lunar-calendar one and the Gregorian one (empty when none). */
    public static class FestivalInfo {
        public String strNlFtv;
        public String strGlFtv;
    }
}
