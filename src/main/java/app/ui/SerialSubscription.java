package app.ui;

import rx.internal.subscriptions.SequentialSubscription;

/**
 * Holds one subscription at a time.
 */
public final class SerialSubscription implements SubscriptionHandle {
    public final SequentialSubscription s = new SequentialSubscription();

    public SubscriptionHandle getCurrent() {
        return s.current();
    }

    /**
     * Sets a new subscription, replacing the current one.
     * @param n the new subscription, not null (verified)
     */
    public void set(SubscriptionHandle n) {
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
