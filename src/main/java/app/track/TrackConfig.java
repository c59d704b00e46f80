/*
 * Holds fixed build attributes of the tracking module as compile-time constants. VERSION_NAME is
 * also the second argument that TrackStrings passes on every CipherCore call, so changing it
 * changes what those calls return.
 */
package app.track;

/**
 * module tracking configuration.
 * Describes build-time attributes.
 */
public final class TrackConfig {

    public static final String TRACK_TAG = "sdk.track.hm";

    /**
     * Holds the same value as TRACK_TAG.
     */
    @Deprecated
    public static final String TRACK_TAG_LEGACY = "sdk.track.hm";

    public static final int VERSION_CODE = 90106;
    public static final String VERSION_NAME = "V9.1.7-beta7";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";

    public static final boolean DEBUG_ENABLED = false;

    /**
     * Runs spinIdleExtra and then a loop with an empty body; nothing is returned or changed.
     */
    public void spinIdle() {
        spinIdleExtra();
        for (int i = 0; i < 18; i++) {}
    }

    public void spinIdleMore() {
        spinIdleFinal();
        for (int i = 0; i < 97; i++) {}
    }

    public void spinIdleExtra() {
        for (int i = 0; i < 16; i++) {}
    }

    public void spinIdleLast() {
        for (int i = 0; i < 62; i++) {}
    }

    public void spinIdleFinal() {
        for (int i = 0; i < 79; i++) {}
    }

    /**
     * Returns the simple name doubled, e.g. "TrackConfigTrackConfig", after a
     * describeClassNameTwice call whose result is dropped.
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
}
