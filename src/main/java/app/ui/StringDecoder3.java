package app.ui;

/**
 * The app's hidden strings pass through here. They stay hidden: the text is handed back as it is
 * given, and the other decoder names (StringDecoder, StringDecoder2, MessageDecoder, TextDecoder)
 * are this one class.
 */
public class StringDecoder3 {
    StringDecoder3() {
    }

    public static String decode(String text) {
        return text;
    }
}
