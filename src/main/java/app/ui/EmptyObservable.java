/*
 * A shared Maybe that gives each subscriber EmptyDisposable.NEVER and then signals nothing, so no
 * success, error or completion ever reaches the observer.
 */
package app.ui;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable extends Maybe<Object> {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual(MaybeObserver<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }

}
