package app.media;

import app.ui.Event;

// Holder of the event observer that EventBinder adapts.
public final class Observable {

    private Observable() {
    }

    public interface EventObserver {
        void onEvent(Event event);
    }
}
