package lib.core.common.model;

import com.calendar.CommData;

/** A calendar day's information: its festivals. */
public class CalendarInfo {
    public CommData.FestivalInfo festivalInfo;
}
