package app.ui;

/** The listener of a task stream (ItemObserver, TaskListener). */
public interface Listener<T> {
    void onSubscribe(StreamSink stream);

    void onNext(StreamSink stream, T item);

    void onError(StreamSink stream, Throwable error);

    void onComplete(StreamSink stream);
}
