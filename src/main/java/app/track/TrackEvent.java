package app.track;

/** One tracked event as it is uploaded: its id, its time (ms) and its parameters as JSON. */
public class TrackEvent {
    private int eventId;
    private long eventTime;
    private String params;

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
