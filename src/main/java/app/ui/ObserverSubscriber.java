package app.ui;

import rx.Observer;

public final class ObserverSubscriber<T> extends SubscriberBase<T> {
  public final Observer<? super T> observer;
  
  public ObserverSubscriber(Observer<? super T> paramObserver) {
    observer = paramObserver;
  }
  
  @Override
  public void onCompleted() {
    observer.onCompleted();
  }
  
  @Override
  public void onError(Throwable paramThrowable) {
    observer.onError(paramThrowable);
  }
  
  @Override
  public void onNext(T paramT) {
    observer.onNext(paramT);
  }
}
