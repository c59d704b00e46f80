/*
 * Static helpers that write to the Android log under the tag AdSdk at error or info level. They
 * include MessageFormat variants and ad-event lines of the form AD_code:slot -> event.
 */
package app.ui;

import android.util.Log;

import java.text.MessageFormat;

public class AdLogger {

    public static final String TAG = "AdSdk";

    public static final void logError(String message) {
        Log.e(TAG, message);
    }

    public static final void logErrorFormatted(String pattern, Object... arguments) {
        logError(MessageFormat.format(pattern, arguments));
    }

    public static final void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static final void logInfoFormatted(String pattern, Object... arguments) {
        logInfo(MessageFormat.format(pattern, arguments));
    }

    /**
     * Returns the identity hash in hex, so two distinct objects with equal contents still print
     * differently. A null object gives Null_Obj.
     */
    public static final String identityOf(Object object) {
        if (object == null) {
            return "Null_Obj";
        }
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static void logAdWithTarget(Object target, String code, String slot, String event) {
        // {3} is the target's identity, so code load, slot s1 and event show print as
        // AD_load(hex):s1 -> show.
        Log.i(TAG, MessageFormat.format("AD_{0}({3}):{1} -> {2}", code, slot, event, identityOf(target)));
    }

    public static void logAd(String code, String slot, String event) {
        Log.i(TAG, MessageFormat.format("AD_{0}:{1} -> {2}", code, slot, event));
    }

    public static void logAdWithTargetAlt(Object target, String code, String slot, String event) {
        Log.i(TAG, MessageFormat.format("AD_{0}({3}):{1} -> {2}", code, slot, event, identityOf(target)));
    }

    public static void logAdSimple(String code, String slot, String event) {
        Log.i(TAG, MessageFormat.format("AD_{0}:{1} -> {2}", code, slot, event));
    }
}
