/*
 * Static guards that let an RxJava consumer accept exactly one upstream Disposable or
 * Subscription. When the slot is already filled, each check disposes or cancels the incoming one.
 * It then reports a ProtocolViolationException unless the filled value is the disposed or
 * cancelled sentinel, because that value only means the consumer was shut down before subscribing.
 */
package app.ui;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

public final class EndConsumerHelper {
  private EndConsumerHelper() {
    throw new IllegalStateException("No instances!");
  }
  
  public static String multipleSubscriptionMessage(String consumer) {
    return "It is not allowed to subscribe with a(n) " + consumer + " multiple times. Please create a fresh instance of " + consumer + " and subscribe that to the target source instead.";
  }
  
  public static void reportMultipleSubscriptions(Class<?> consumer) {
    RxHooks.onError(new ProtocolViolationException(multipleSubscriptionMessage(consumer.getName())));
  }
  
  /**
   * Atomic variant: compareAndSet from null lets only the first caller win, even when
   * subscriptions race across threads, and the loser's Disposable is disposed.
   */
  public static boolean setOnce(AtomicReference<Disposable> upstream, Disposable next, Class<?> consumer) {
    ObjectHelper.requireNonNull(next, "next is null");
    if (!upstream.compareAndSet(null, next)) {
      next.dispose();
      // Re-reads the slot after the failed swap; DISPOSED there means the consumer was disposed
      // rather than subscribed twice, so nothing is reported.
      if (upstream.get() != DisposableHelper.DISPOSED)
        reportMultipleSubscriptions(consumer); 
      return false;
    } 
    return true;
  }
  
  public static boolean setOnceSubscription(AtomicReference<Subscription> upstream, Subscription next, Class<?> consumer) {
    ObjectHelper.requireNonNull(next, "next is null");
    if (!upstream.compareAndSet(null, next)) {
      next.cancel();
      if (upstream.get() != SubscriptionHelper.CANCELLED)
        reportMultipleSubscriptions(consumer); 
      return false;
    } 
    return true;
  }
  
  /**
   * Non-atomic variant for callers that keep the current upstream in a plain field; a null
   * upstream marks the first subscription and yields true.
   */
  public static boolean validateDisposable(Disposable upstream, Disposable next, Class<?> consumer) {
    ObjectHelper.requireNonNull(next, "next is null");
    if (upstream != null) {
      next.dispose();
      if (upstream != DisposableHelper.DISPOSED)
        reportMultipleSubscriptions(consumer); 
      return false;
    } 
    return true;
  }
  
  public static boolean validateSubscription(Subscription upstream, Subscription next, Class<?> consumer) {
    ObjectHelper.requireNonNull(next, "next is null");
    if (upstream != null) {
      next.cancel();
      if (upstream != SubscriptionHelper.CANCELLED)
        reportMultipleSubscriptions(consumer); 
      return false;
    } 
    return true;
  }
}
