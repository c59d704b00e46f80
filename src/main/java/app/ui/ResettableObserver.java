/*
 * An abstract SingleObserver that is also its own Disposable. It keeps the upstream disposable in
 * an atomic reference and passes each one to EndConsumerHelper.setOnce, running the onStart hook
 * only when that call returns true. dispose swaps in RxJava's DISPOSED marker, and isDisposed
 * checks for that marker.
 */
package app.ui;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.annotations.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResettableObserver<T> implements SingleObserver<T>, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(@Nullable Disposable s) {
        if (EndConsumerHelper.setOnce(this.upstream, s, getClass())) {
            onStart();
        }
    }

    // Called once the upstream has been set.
    public void onStart() {
    }

}
