package app.weather.module.home.today;

/** A popup's turn at the window: see the base activity's window lock. */
public final class AdTask {
    private AdTask() {
    }

    public interface Callback {
        /** The popup is done; the next one may show. */
        void complete();
    }
}
