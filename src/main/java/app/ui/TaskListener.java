/*
 * A functional listener where only onError must be written; onSubscribe, onNext and onComplete do
 * nothing by default, so a lambda serves as an error-only handler.
 */
package app.ui;

@FunctionalInterface
public interface TaskListener<T> extends Listener<T> {

    @Override
    default void onSubscribe(StreamSink streamSink) {

    }

    @Override
    default void onNext(StreamSink streamSink, T value) {
        // deliberately no op
    }

    @Override
    void onError(StreamSink streamSink, Throwable e);

    @Override
    default void onComplete(StreamSink streamSink) {
        // deliberately no op
    }

}
