package shared;

import app.ui.StringDecoder3;

// A hidden-string decoder under another name (app.binding.Optional): the text stays as it is given.
public final class StringResolver {

    private StringResolver() {
    }

    public static String resolve(String text) {
        return StringDecoder3.decode(text);
    }
}
