package app.calendar.almanac.model;

import java.util.ArrayList;
import java.util.List;

/** A month's days for a keyword: those whose suitable items hold it and those whose avoid items do. */
public class AlmanacDetail {
    public String desc;
    public List<AlmanacDay> suitableDateList = new ArrayList<>();
    public List<AlmanacDay> avoidDateList = new ArrayList<>();
}
