/*
 * Full-screen ad listener wrapper: each callback writes a log line through logInfo, or logError
 * for onError, on the calling thread, then posts the same call to the wrapped listener through
 * ThreadRunner. Logging therefore happens at once, while the wrapped listener hears the event only
 * when the posted task runs.
 */
package app.ui;

import app.base.fix.util.ThreadRunner;

import java.text.MessageFormat;

public class LoggingAdListener extends AdUnit implements AdListeners.FullScreenAdListener {
    /**
     * Not null-checked; a null listener fails only when a posted task runs, not at construction.
     */
    public AdListeners.FullScreenAdListener listener;

    public LoggingAdListener(String name, String type, AdListeners.FullScreenAdListener listener) {
        super(name, type);
        this.listener = listener;
    }

    private void notifyCompleted() {
        listener.onCompleted();
    }

    private void notifyAdSkip() {
        listener.onAdSkip();
    }

    private void notifyClick() {
        listener.onClick();
    }

    private void notifyClosed() {
        listener.onClosed();
    }

    private void notifyError(int code, String msg) {
        listener.onError(code, msg);
    }

    private void notifyLoaded() {
        listener.onLoaded();
    }

    private void notifyResult(boolean result, String msg) {
        listener.onAdResult(result, msg);
    }

    private void notifyFailed(int code, String msg) {
        listener.onAdError(code, msg);
    }

    private void notifyShow() {
        listener.onShow();
    }

    @Override
    public void onAdError(int code, String msg) {
        // MessageFormat fills placeholders {0} and {1} with code and msg; numbers get locale
        // grouping, so code 1000 prints as 1,000 in English locales.
        logInfo(MessageFormat.format(StringDecoder3.decode(""), code, msg));
        // code and msg are captured by the lambda, so the listener receives this call's values
        // even though it runs later.
        ThreadRunner.post(() -> this.notifyFailed(code, msg));
    }

    @Override
    public void onAdResult(boolean result, String msg) {
        logInfo(MessageFormat.format(StringDecoder3.decode(""), result, msg));
        ThreadRunner.post(() -> this.notifyResult(result, msg));
    }

    @Override
    public void onAdSkip() {
        logInfo(StringDecoder3.decode(""));
        ThreadRunner.post(() -> this.notifyAdSkip());
    }

    @Override
    public void onClick() {
        logInfo(StringDecoder3.decode(""));
        ThreadRunner.post(() -> this.notifyClick());
    }

    @Override
    public void onClosed() {
        logInfo(StringDecoder3.decode(""));
        ThreadRunner.post(() -> this.notifyClosed());
    }

    @Override
    public void onCompleted() {
        logInfo(StringDecoder3.decode(""));
        ThreadRunner.post(() -> this.notifyCompleted());
    }

    @Override
    public void onError(int code, String msg) {
        // The only callback logged at error level.
        logError(MessageFormat.format(StringDecoder3.decode(""), code, msg));
        ThreadRunner.post(() -> this.notifyError(code, msg));
    }

    @Override
    public void onLoaded() {
        logInfo(StringDecoder3.decode(""));
        ThreadRunner.post(() -> this.notifyLoaded());
    }

    @Override
    public void onShow() {
        logInfo(StringDecoder3.decode(""));
        ThreadRunner.post(() -> this.notifyShow());
    }
}
