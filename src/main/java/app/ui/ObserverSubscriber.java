/*
 * Adapts an rx.Observer into a SubscriberBase by forwarding each onNext, onError and onCompleted
 * call unchanged to the wrapped observer.
 */
package app.ui;

import rx.Observer;

public final class ObserverSubscriber<T> extends SubscriberBase<T> {
  public final Observer<? super T> observer;
  
  public ObserverSubscriber(Observer<? super T> observer) {
    this.observer = observer;
  }
  
  @Override
  public void onCompleted() {
    observer.onCompleted();
  }
  
  @Override
  public void onError(Throwable e) {
    observer.onError(e);
  }
  
  @Override
  public void onNext(T value) {
    observer.onNext(value);
  }
}
