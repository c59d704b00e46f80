/*
 * Tracks whether the app is in the foreground with one shared counter. init registers lifecycle
 * callbacks that add one for each started activity and take one away for each stopped one.
 * isForeground reports whether the count is above zero. Only the started and stopped callbacks
 * act.
 */
package support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether the app is in the foreground: it counts the app's started activities from {@link #init}. */
public final class AppState {
    private static int started;

    private AppState() {
    }

    /** Called once by the Application in onCreate. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                started++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static boolean isForeground() {
        // This is false before init runs and once every activity has stopped. When one activity
        // opens another, the new one starts before the old one stops, so the count stays above
        // zero.
        return started > 0;
    }
}
