/*
 * Forwards every event it observes to one EventHost, chosen at construction, by calling the static
 * EventHost.handleEvent. Besides onEvent, the class has pause methods that spin fixed counts with
 * empty bodies and hand over to one another, and name-doubling helpers that call a sibling before
 * building their own result.
 */
package app.media;

import app.ui.Event;

/**
 * Adapts Observable.EventObserver callbacks to one EventHost, fixed for the binder's lifetime.
 */
public final class EventBinder implements Observable.EventObserver {
    /**
     * Set once by the constructor and passed as the first argument of every dispatch in onEvent.
     */
    public final EventHost host;

    public final void pauseA() {
        // Spins 24 empty iterations, then calls pauseB, which spins 45 and calls pauseA again.
        for (int b = 0; b < 24; b++) {
        }
        pauseB();
    }

    public final void pauseB() {
        for (int s = 0; s < 45; s++) {
        }
        pauseA();
    }

    public final String doubledClassNameA() {
        doubledClassNameD();
        String name = getClass().getSimpleName();
        // Joins the simple name to itself, for example EventBinder becomes EventBinderEventBinder,
        // while an empty name is returned unchanged.
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameB() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameC() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameD() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameE() {
        doubledClassNameA();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public EventBinder(EventHost eventHost) {
        host = eventHost;
    }

    @Override
    public final void onEvent(Event event) {
        // The event is passed unchanged, together with the stored host, to the static handler.
        EventHost.handleEvent(host, event);
    }
}
