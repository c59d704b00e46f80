package app.ui;

/** One of the names of {@link ErrorLogger}. */
public final class Log2 extends ErrorLogger {
    private Log2() {
    }
}
