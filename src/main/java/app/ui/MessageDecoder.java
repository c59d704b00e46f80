package app.ui;

/** One of the names of {@link StringDecoder3}. */
public final class MessageDecoder extends StringDecoder3 {
    private MessageDecoder() {
    }
}
