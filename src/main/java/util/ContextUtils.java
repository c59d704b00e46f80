/*
 * Walks a context's chain of wrappers to find the activity behind it.
 */
package util;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;

public final class ContextUtils {

    private ContextUtils() {
    }

    /** The ComponentActivity that {@code context} is or wraps, or null. */
    public static ComponentActivity findComponentActivity(Context context) {
        // Each pass unwraps one layer. A base context that is not a wrapper ends the walk with
        // null, and a null argument returns null at once.
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
