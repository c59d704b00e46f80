/*
 * Lazily creates one shared TrackManager, whose constructor builds the TrackService that
 * getTracker returns. getInstance uses double-checked locking on the class together with the
 * volatile field, so concurrent first calls end with one instance.
 */
package app.track;

public class TrackManager {
    public static volatile TrackManager instance;
    /**
     * Built once in the constructor and returned as is by getTracker.
     */
    public TrackService tracker;

    public TrackManager() {
        tracker = new TrackService();
    }

    public static TrackManager getInstance() {
        if (instance == null) {
            synchronized (TrackManager.class) {
                if (instance == null) {
                    instance = new TrackManager();
                }
            }
        }
        return instance;
    }

    public TrackService getTracker() {
        return tracker;
    }

    /**
     * Returns the simple name doubled, after a discarded call to describeClassNameTwice.
     */
    public String describeClassName() {
        describeClassNameTwice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public void spinIdle() {
        for (int i = 0; i < 11; i++) {}
    }

    public void spinIdleMore() {
        for (int i = 0; i < 46; i++) {}
    }
}
