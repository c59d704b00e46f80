/*
 * Completable that, on each subscription, asks the supplier for a Throwable and signals it to the
 * observer through an empty disposable.
 */
package app.ui;

import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class CompletableErrorCallable extends CompletableBase {
    public final Callable<? extends Throwable> errorSupplier;

    public CompletableErrorCallable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Throwable error;
        try {
            // A null result becomes a NullPointerException; that, or anything the supplier throws,
            // is reported and then delivered instead.
            error = ObjectHelper.requireNonNull(this.errorSupplier.call(), "The error returned is null");
        } catch (Throwable th) {
            error = th;
            ErrorReporter.report(error);
        }
        EmptyDisposable.error(error, observer);
    }
}
