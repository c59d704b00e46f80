package app.media;

import app.ui.Event;

// A host that EventBinder forwards events to: handleEvent(host, event) gives the event to the host.
public interface EventHost {

    void onEvent(Event event);

    static void handleEvent(EventHost host, Event event) {
        host.onEvent(event);
    }
}
