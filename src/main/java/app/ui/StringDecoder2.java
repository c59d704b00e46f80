package app.ui;

/** One of the names of {@link StringDecoder3}. */
public final class StringDecoder2 extends StringDecoder3 {
    private StringDecoder2() {
    }
}
