/*
 * Maybe that defers choosing its source until subscription: each subscriber triggers a fresh
 * supplier call and is then subscribed to the returned source.
 */
package app.ui;

import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class MaybeDefer<T> extends MaybeSource<T> {
  public final Callable<? extends ValueSource<? extends T>> supplier;
  
  public MaybeDefer(Callable<? extends ValueSource<? extends T>> supplier) {
    this.supplier = supplier;
  }
  
  @Override
  public void subscribeActual(MaybeObserver<? super T> observer) {
    ValueSource valueSource;
    try {
      // A null result throws inside the try, so it takes the same path as a throwing supplier: the
      // observer gets onSubscribe with an empty disposable, followed by onError.
      valueSource = ObjectHelper.requireNonNull(this.supplier.call(), "The maybeSupplier returned a null MaybeSource");
    } catch (Throwable throwable) {
      ErrorReporter.throwIfFatal(throwable);
      EmptyDisposable.error(throwable, observer);
      return;
    } 
    valueSource.subscribe(observer);
  }
}
