package app.ui;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable extends vj0<Object> {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override
    public void o000OoO(Observer3<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }

}
