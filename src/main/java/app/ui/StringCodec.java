/*
 * Static wrappers that pass one shared CipherCore and the same fixed key literal to decode, encode
 * and isValid, so all three calls use one key.
 */
package app.ui;

public final class StringCodec {
    private static final CipherCore codec = new CipherCore();

    public static String decode(String encodedStr) {
        return codec.decode(encodedStr, "YOUR_CIPHER_KEY");
    }

    public static String encode(String plainStr) {
        return codec.encode(plainStr, "YOUR_CIPHER_KEY");
    }

    public static boolean isValid(String encodedStr) {
        return codec.isValid(encodedStr, "YOUR_CIPHER_KEY");
    }
}
