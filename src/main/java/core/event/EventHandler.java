package core.event;

/** Work handed to a screen to run. */
public final class EventHandler {
    private EventHandler() {
    }

    public interface Callback {
        void call();
    }
}
