/*
 * Gson model pairing the int pb_event_id with grouped events. The accessors only read or assign
 * the public fields.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model holding an event id and its grouped events.
 */
public class EventResponse {

    @SerializedName(value = "pb_event_id")
    public int pbEventId;

    /**
     * The outer list holds groups, and each group is an inner list of EventItem. A missing key
     * leaves this field null.
     */
    @SerializedName(value = "events")
    public List<List<EventItem>> events;

    public List<List<EventItem>> getEvents() {
        return events;
    }

    public void setPbEventId(int pbEventId) {
        this.pbEventId = pbEventId;
    }

    public void setEvents(List<List<EventItem>> events) {
        this.events = events;
    }

    public int getPbEventId() {
        return pbEventId;
    }
}
