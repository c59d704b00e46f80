package app.ui;

/**
 * Utility for sentinel return values.
 */
public class Sentinels {

    private Sentinels() {
    }

    /** Sentinel value -1. */
    public static final int NO_VALUE = -1;
}
