/*
 * Logs how long a stream ran, under a tag. onStart records the start time; onError and onCancel
 * log the milliseconds since then with a label for the calling thread; onComplete logs nothing.
 */
package app.ui;

import android.os.Looper;

import java.text.MessageFormat;

public class LogObserver implements StreamListener {
    private String tag;
    private long startTime;

    public LogObserver(String tag) {
        this.tag = tag;
    }

    /**
     * If onStart never ran, startTime is 0 and the result is the whole current epoch time in
     * milliseconds.
     */
    private String elapsedTime() {
        return MessageFormat.format(StringDecoder3.decode(""), System.currentTimeMillis() - startTime);
    }

    private String threadLabel() {
        // Comparing loopers separates the main thread from others, and only other threads get
        // their name in the label.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return StringDecoder3.decode("");
        } else {
            return MessageFormat.format(StringDecoder3.decode(""), Thread.currentThread().getName());
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.error(threadLabel(), MessageFormat.format(StringDecoder3.decode(""), tag, elapsedTime(), e.getMessage()));
    }

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onCancel() {
        ErrorLogger.info(threadLabel(), MessageFormat.format(StringDecoder3.decode(""), tag, elapsedTime(), StringDecoder3.decode("")));
    }

    @Override
    public void onComplete() {
    }
}
