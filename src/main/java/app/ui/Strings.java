package app.ui;

/** One of the names of {@link StringDecoder3}. */
public final class Strings extends StringDecoder3 {
    private Strings() {
    }
}
