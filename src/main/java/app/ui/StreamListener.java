/*
 * Callbacks for a stream's start, completion, error and cancellation.
 */
package app.ui;

public interface StreamListener {
    void onStart();

    void onComplete();

    void onError(Throwable th);

    void onCancel();
}
