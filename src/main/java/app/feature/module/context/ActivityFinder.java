/*
 * Walks down the chain of ContextWrapper base contexts until one is an Activity.
 */
package app.feature.module.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** The activity behind a view's context, or null. */
public final class ActivityFinder {
    private ActivityFinder() {
    }

    public static Activity getActivity(Context context) {
        // The loop ends at the first context that is not a ContextWrapper, including null, and
        // then answers null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
