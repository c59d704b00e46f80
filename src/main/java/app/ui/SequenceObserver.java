package app.ui;

import org.reactivestreams.Subscription;

/** The observer of a sequence, given its Subscription first (app.ui.Subscriber). */
public interface SequenceObserver<T> {
    void onSubscribe(Subscription s);
}
