/*
 * Single that calls its supplier again for every subscriber and subscribes that subscriber to the
 * source it returns. The source is therefore built at subscription time, not at creation.
 */
package app.ui;

import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class SingleDefer<T> extends SingleBase<T> {
    public final Callable<? extends SingleValueSource<? extends T>> singleSupplier;

    public SingleDefer(Callable<? extends SingleValueSource<? extends T>> singleSupplier) {
        this.singleSupplier = singleSupplier;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        SingleValueSource<? extends T> next;

        try {
            // A null result or a throw from the supplier is passed to ErrorReporter.report and
            // reaches the observer as onError through an empty disposable. No source is subscribed
            // in that case.
            next = ObjectHelper.requireNonNull(singleSupplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable ex) {
            ErrorReporter.report(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        next.subscribe(observer);
    }
}
