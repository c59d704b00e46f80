package app.ui;

import rx.Subscription;
import rx.internal.subscriptions.SequentialSubscription;

/**
 * Holds one subscription at a time.
 */
public final class SerialSubscription implements Subscription {
    public final SequentialSubscription s = new SequentialSubscription();

    public Subscription getCurrent() {
        return s.current();
    }

    /**
     * Sets a new subscription, replacing the current one.
     * @param n the new subscription, not null (verified)
     */
    public void set(Subscription n) {
        if (n == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        s.update(n);
    }

    @Override
    public boolean isUnsubscribed() {
        return s.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        s.unsubscribe();
    }
}
