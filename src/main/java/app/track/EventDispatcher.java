package app.track;

/** The type of EventTracker's dispatcher field, which nothing sets. */
public interface EventDispatcher {
}
