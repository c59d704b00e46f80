package app.ui;

/** One of the names of {@link Tracker}. */
public final class AdReporter extends Tracker {
    private AdReporter() {
    }
}
