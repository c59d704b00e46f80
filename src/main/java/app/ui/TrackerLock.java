package app.ui;

/** The lock app.track.EventTracker creates its single instance under. */
public final class TrackerLock {
    private TrackerLock() {
    }
}
