/*
 * Passes every encrypt, decrypt and verify request to one shared CipherCore, always with
 * TrackConfig.VERSION_NAME as the second argument, so each result depends on that constant.
 * EventTracker gets its reflection targets and JSON keys from decryptString.
 */
package app.track;

import app.ui.CipherCore;

/**
 * module tracking strings.
 */
public final class TrackStrings {

    /**
     * A single static instance is shared by all three static methods.
     */
    public static final CipherCore decoder = new CipherCore();

    public static String decryptString(String encoded) {
        return decoder.decrypt(encoded, TrackConfig.VERSION_NAME);
    }

    public static String encryptString(String plainText) {
        return decoder.encrypt(plainText, TrackConfig.VERSION_NAME);
    }

    public static boolean checkString(String original) {
        return decoder.verify(original, TrackConfig.VERSION_NAME);
    }

    /**
     * Returns the simple name doubled, e.g. "TrackStringsTrackStrings", after a discarded call to
     * describeClassNameTwice.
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
        for (int i = 0; i < 57; i++) {}
    }
}
