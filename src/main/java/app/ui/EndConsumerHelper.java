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
  
  public static String multipleSubscriptionMessage(String paramString) {
    return "It is not allowed to subscribe with a(n) " + paramString + " multiple times. Please create a fresh instance of " + paramString + " and subscribe that to the target source instead.";
  }
  
  public static void reportMultipleSubscriptions(Class<?> paramClass) {
    RxHooks.onError(new ProtocolViolationException(multipleSubscriptionMessage(paramClass.getName())));
  }
  
  public static boolean setOnce(AtomicReference<Disposable> paramAtomicReference, Disposable paramDisposable, Class<?> paramClass) {
    ObjectHelper.requireNonNull(paramDisposable, "next is null");
    if (!paramAtomicReference.compareAndSet(null, paramDisposable)) {
      paramDisposable.dispose();
      if (paramAtomicReference.get() != DisposableHelper.DISPOSED)
        reportMultipleSubscriptions(paramClass); 
      return false;
    } 
    return true;
  }
  
  public static boolean setOnceSubscription(AtomicReference<Subscription> paramAtomicReference, Subscription paramSubscription, Class<?> paramClass) {
    ObjectHelper.requireNonNull(paramSubscription, "next is null");
    if (!paramAtomicReference.compareAndSet(null, paramSubscription)) {
      paramSubscription.cancel();
      if (paramAtomicReference.get() != SubscriptionHelper.CANCELLED)
        reportMultipleSubscriptions(paramClass); 
      return false;
    } 
    return true;
  }
  
  public static boolean validateDisposable(Disposable paramDisposable1, Disposable paramDisposable2, Class<?> paramClass) {
    ObjectHelper.requireNonNull(paramDisposable2, "next is null");
    if (paramDisposable1 != null) {
      paramDisposable2.dispose();
      if (paramDisposable1 != DisposableHelper.DISPOSED)
        reportMultipleSubscriptions(paramClass); 
      return false;
    } 
    return true;
  }
  
  public static boolean validateSubscription(Subscription paramSubscription1, Subscription paramSubscription2, Class<?> paramClass) {
    ObjectHelper.requireNonNull(paramSubscription2, "next is null");
    if (paramSubscription1 != null) {
      paramSubscription2.cancel();
      if (paramSubscription1 != SubscriptionHelper.CANCELLED)
        reportMultipleSubscriptions(paramClass); 
      return false;
    } 
    return true;
  }
}
