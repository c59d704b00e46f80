package app.ui;

/** One event of an EventResponse group (Gson model). */
public class EventItem {
}
