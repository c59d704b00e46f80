package app.ui;

/** One of the names of {@link StringDecoder3}. */
public final class StringDecoder extends StringDecoder3 {
    private StringDecoder() {
    }
}
