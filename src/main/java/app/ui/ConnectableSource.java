package app.ui;

import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;

/** A source that starts emitting once connected (RefCountConnector). */
public interface ConnectableSource<T> {
    void subscribe(Subscriber<? super T> subscriber);

    void connect(ThrowingConsumer<? super Disposable> connection);
}
