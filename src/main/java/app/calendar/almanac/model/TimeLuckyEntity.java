package app.calendar.almanac.model;

/** One two-hour period of a day: its luck (吉 or 凶), its clock time and its branch name (子时...). */
public class TimeLuckyEntity {
    public String luck;
    public String time;
    public String simpleTimeChina;

    public TimeLuckyEntity(String luck, String time, String simpleTimeChina) {
        this.luck = luck;
        this.time = time;
        this.simpleTimeChina = simpleTimeChina;
    }
}
