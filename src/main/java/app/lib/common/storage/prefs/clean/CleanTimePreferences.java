/*
 * Lazily created singleton over the clean_time private SharedPreferences file, where
 * saveRubbishRandomNum stores a byte count under rubbish_random_num.
 */
package app.lib.common.storage.prefs.clean;

import android.content.Context;
import android.content.SharedPreferences;

/** The clean module's stored figures: the last random junk size shown on the Clean tab. */
public final class CleanTimePreferences {
    private static CleanTimePreferences instance;
    private final SharedPreferences prefs;

    private CleanTimePreferences(Context context) {
        prefs = context.getSharedPreferences("clean_time", Context.MODE_PRIVATE);
    }

    public static synchronized CleanTimePreferences getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, and ignores the context
            // passed on later calls; synchronized so two first calls still make one instance.
            instance = new CleanTimePreferences(context.getApplicationContext());
        }
        return instance;
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return this;
    }

    public void saveRubbishRandomNum(long bytes) {
        prefs.edit().putLong("rubbish_random_num", bytes).apply();
    }
}
