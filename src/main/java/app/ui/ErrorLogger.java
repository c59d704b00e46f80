/*
 * Static wrappers over android.util.Log. The one-argument forms log under the shared tag, which is
 * the package name after init and "ErrorLogger" before it. The two-argument forms use the given
 * sub-tag as the whole Log tag. Many names are aliases that forward to log, info, warn or error.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import java.text.MessageFormat;

/** The app's log, under the tag that {@link #init} sets; LogUtil and Logger are this class too. */
public class ErrorLogger {
    private static String tag = "ErrorLogger";

    ErrorLogger() {
    }

    public static void init(Context context) {
        tag = context.getPackageName();
    }

    public static void log(String message) {
        Log.d(tag, message);
    }

    /**
     * The sub-tag replaces the package-name tag rather than being appended to it.
     */
    public static void log(String subTag, String message) {
        Log.d(subTag, message);
    }

    public static void log(Throwable throwable) {
        Log.w(tag, throwable);
    }

    public static void d(String message) {
        log(message);
    }

    public static void d(String subTag, String message) {
        log(subTag, message);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void debug(String subTag, String message) {
        log(subTag, message);
    }

    /**
     * MessageFormat fills the placeholders: pattern "{0} took {1} ms" with "load" and 12 logs
     * "load took 12 ms". A call with exactly two strings picks debug(String, String) instead and
     * logs the second string under the first as its tag.
     */
    public static void debug(String pattern, Object... arguments) {
        log(MessageFormat.format(pattern, arguments));
    }

    public static void logD(String subTag, String message) {
        log(subTag, message);
    }

    public static void info(String message) {
        Log.i(tag, message);
    }

    public static void info(String subTag, String message) {
        Log.i(subTag, message);
    }

    public static void i(String subTag, String message) {
        info(subTag, message);
    }

    public static void logI(String message) {
        info(message);
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void warn(String message) {
        Log.w(tag, message);
    }

    public static void warn(String subTag, String message) {
        Log.w(subTag, message);
    }

    public static void error(String message) {
        Log.e(tag, message);
    }

    public static void error(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so Log always gets a message,
        // and the stack trace goes with it.
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void error(String subTag, String message) {
        Log.e(subTag, message);
    }

    public static void error(String subTag, Throwable throwable) {
        Log.e(subTag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(String subTag, Throwable throwable) {
        error(subTag, throwable);
    }

    public static void logE(String subTag, String message) {
        error(subTag, message);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void report(Throwable throwable) {
        error(throwable);
    }

    /**
     * Returns a Printer bound to the sub-tag, and each print logs at debug level under that tag.
     */
    public static Printer tag(String subTag) {
        return message -> log(subTag, message);
    }

    public interface Printer {
        void print(String message);
    }
}
