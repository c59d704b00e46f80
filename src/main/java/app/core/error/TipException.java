package app.core.error;

/** A failure whose message is meant for the user. */
public class TipException extends Exception {
    public TipException(String message) {
        super(message);
    }
}
