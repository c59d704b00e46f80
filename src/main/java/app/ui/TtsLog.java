/*
 * Package-private logging helpers that tag every line TTS and pass it to ErrorLogger at info,
 * error or debug level.
 */
package app.ui;

import java.text.MessageFormat;

/** The TTS part's lines in the app's log. */
final class TtsLog {
    private static final String TAG = "TTS";

    private TtsLog() {
    }

    static void i(String message) {
        ErrorLogger.info(TAG, message);
    }

    static void e(String pattern, Object... arguments) {
        // Patterns go through MessageFormat, so "code {0}" with 5 logs code 5, and a literal
        // single quote must be doubled.
        ErrorLogger.error(TAG, MessageFormat.format(pattern, arguments));
    }

    static void d(String pattern, Object... arguments) {
        ErrorLogger.debug(TAG, MessageFormat.format(pattern, arguments));
    }
}
