package app.ui;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class MaybeDefer<T> extends MaybeSource<T> {
  public final Callable<? extends ValueSource<? extends T>> supplier;
  
  public MaybeDefer(Callable<? extends ValueSource<? extends T>> paramCallable) {
    supplier = paramCallable;
  }
  
  @Override
  public void subscribeActual(Observer3<? super T> paramObserver3) {
    ValueSource valueSource;
    try {
      valueSource = ObjectHelper.requireNonNull(this.supplier.call(), "The maybeSupplier returned a null MaybeSource");
    } catch (Throwable throwable) {
      ErrorReporter.throwIfFatal(throwable);
      EmptyDisposable.error(throwable, paramObserver3);
      return;
    } 
    valueSource.subscribe(paramObserver3);
  }
}
