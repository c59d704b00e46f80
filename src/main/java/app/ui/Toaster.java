/*
 * Shows short toasts on the application context. The variants differ only in how the text is
 * built, and the formatting ones go through MessageFormat.
 */
package app.ui;

import android.widget.Toast;

import java.text.MessageFormat;

import app.core.base.common.fix.util.AppContextHolder;

// Short toasts over the application context.
public final class Toaster {
    private Toaster() {
    }

    public static void show(String text) {
        // Toasts need a thread with a Looper, normally the main thread.
        Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showFormat(String pattern, Object... args) {
        show(MessageFormat.format(pattern, args));
    }

    public static void showError(String text) {
        show(text);
    }

    public static void info(String text) {
        show(text);
    }

    public static void error(String pattern, int code, String message) {
        // The pattern gets code as {0} and message as {1}, so "Error {0}: {1}" with 404 and "x"
        // shows Error 404: x. A code of 1000 shows as 1,000 under MessageFormat's grouping.
        showFormat(pattern, code, message);
    }
}
