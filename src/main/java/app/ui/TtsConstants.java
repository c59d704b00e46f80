package app.ui;

/** The TTS licence's serial number: the app's own is not in the tree. */
public final class TtsConstants {
    public static final String SN = "";

    private TtsConstants() {
    }
}
