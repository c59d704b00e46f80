package app.ui;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

/**
 * Subclasses of this class can implement the Subscriber interface to receive events from
 * upstream and also can dispose their subscription to the flow in an unified fashion
 * with other Disposables.
 *
 * @param <T> the consumed value type
 */
public abstract class DisposableSubscriber<T> implements Subscriber<T>, Disposable {

    private final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();
    private final CompositeDisposable resources = new CompositeDisposable();
    private final AtomicLong requested = new AtomicLong();

    /**
     * Adds a resource to this DisposableSubscriber which will be disposed
     * when the subscriber gets cancelled.
     *
     * @param resource the resource to add
     */
    public final void addResource(Disposable resource) {
        ObjectHelper.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    /**
     * Called once the single upstream Subscription is set via onSubscribe.
     */
    public void onStart() {
        request(Long.MAX_VALUE);
    }

    /**
     * Requests the specified amount from the upstream if its Subscription is set via
     * onSubscribe already.
     *
     * @param n the request amount, positive
     */
    public final void request(long n) {
        SubscriptionHelper.deferredRequest(subscription, requested, n);
    }

    @Override
    public final void dispose() {
        if (SubscriptionHelper.cancel(subscription)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnceSubscription(this.subscription, s,
                getClass())) {

            long r = requested.getAndSet(0L);
            if (r != 0L) {
                s.request(r);
            }

            onStart();
        }
    }
}
