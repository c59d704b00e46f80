package support;

/**
 * The analytics hook for leaving the app through the exit dialog. app.track uploads each event as it
 * is tracked, so nothing is left to hand on at exit: the call is accepted and does nothing.
 */
public final class ExitTracker {

    private ExitTracker() {
    }

    public static void trackExit() {
    }
}
