/*
 * Thin wrappers over android.util.Log that write every message under one fixed tag, at error, info
 * or warning level.
 */
package app.ui;

import android.util.Log;

import java.text.MessageFormat;

public class AppLog {
    private static final String TAG = StringDecoder3.decode("");
    public static final void logError(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Patterns follow java.text.MessageFormat: placeholders are {0}, {1} and so on, a single quote
     * starts quoted text, and a literal apostrophe must be doubled.
     */
    public static final void logErrorFormat(String pattern, Object... arguments) {
        logError(MessageFormat.format(pattern, arguments));
    }

    public static final void logThrowable(Throwable throwable) {
        // An empty message is passed, so only the throwable and its stack trace carry information.
        Log.e(TAG, "", throwable);
    }

    public static final void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static final void logInfoFormat(String pattern, Object... arguments) {
        logInfo(MessageFormat.format(pattern, arguments));
    }

    /**
     * Alias of logInfoFormat; logException below is likewise an alias of logThrowable.
     */
    public static final void logValues(String pattern, Object... arguments) {
        logInfoFormat(pattern, arguments);
    }

    public static final void logNotice(String msg) {
        Log.w(TAG, msg);
    }

    public static final void logException(Throwable throwable) {
        logThrowable(throwable);
    }

    public static final void logFailure(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
