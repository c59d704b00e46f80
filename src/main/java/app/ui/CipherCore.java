package app.ui;

/**
 * The cipher of the app's hidden strings (StringCodec, app.track.TrackStrings). Like StringDecoder3,
 * it hands each text back as it is given: nothing is decoded, and every text is valid.
 */
public class CipherCore {

    public String decrypt(String text, String key) {
        return text;
    }

    public String encrypt(String text, String key) {
        return text;
    }

    public boolean verify(String text, String key) {
        return true;
    }

    public String decode(String text, String key) {
        return text;
    }

    public String encode(String text, String key) {
        return text;
    }

    public boolean isValid(String text, String key) {
        return true;
    }

    public boolean isOversized(String text, String key) {
        return false;
    }
}
