/*
 * Flowable that subscribes each subscriber to a connectable source and connects the source once
 * the number of subscriptions reaches requiredCount.
 */
package app.ui;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountConnector<T> extends Flowable<T> {
    public final ThrowingConsumer<? super Disposable> connection;
    public final int requiredCount;
    public final ConnectableSource<? extends T> source;
    public final AtomicInteger subscriberCount;

    public RefCountConnector(ConnectableSource<? extends T> source, int requiredCount, ThrowingConsumer<? super Disposable> connection) {
        this.source = source;
        this.requiredCount = requiredCount;
        this.connection = connection;
        this.subscriberCount = new AtomicInteger();
    }

    @Override
    public void subscribeActual(org.reactivestreams.Subscriber<? super T> s) {
        // Subscribing before counting attaches this subscriber before any connect can start
        // emission.
        this.source.subscribe(s);
        // Equality fires once: with requiredCount 2 the second subscription connects and the third
        // does not; a count of 0 or less never connects.
        if (this.subscriberCount.incrementAndGet() == this.requiredCount) {
            this.source.connect(this.connection);
        }
    }
}
