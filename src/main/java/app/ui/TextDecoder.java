package app.ui;

/** One of the names of {@link StringDecoder3}. */
public final class TextDecoder extends StringDecoder3 {
    private TextDecoder() {
    }
}
