/*
 * Static helpers that tolerate null: null counts as empty, and the text helpers turn null into an
 * empty string.
 */
package app.ui;

import android.os.Looper;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Throws a NullPointerException that carries no message.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * On a thread with no Looper, myLooper is null, so this is false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Gives the same result as nullToEmpty, as does toDisplayText.
     */
    public static String toText(String text) {
        return nullToEmpty(text);
    }

    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }
}
