package app.calendar.almanac.event.bus.message;

/** A keyword sent over the event bus; the good-day finder takes those of GOOD_DAY_KEYWORD_CALL_BACK. */
public class KeywordEvent<T> {
    public final EventType type;
    public final T keyword;

    public KeywordEvent(EventType type, T keyword) {
        this.type = type;
        this.keyword = keyword;
    }

    public enum EventType {
        GOOD_DAY_KEYWORD_CALL_BACK
    }
}
