/*
 * Wraps one SharedPreferences file whose name the subclass supplies, giving typed reads that fall
 * back to a caller's default and typed writes that each save at once. Every read and write looks
 * the file up again through prefs(), so getPrefName must answer the same name on each call.
 */
package app.prefs.base;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;

// A SharedPreferences file named by the subclass, with typed reads and writes.
public abstract class BasePrefs {
    private final Context context;

    public BasePrefs(Context context) {
        // Keeps the application context when there is one, so a long-lived prefs object does not
        // hold on to an activity; otherwise it keeps the context it was given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @NonNull
    public abstract String getPrefName();

    private SharedPreferences prefs() {
        return context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE);
    }

    protected boolean readBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    protected void writeBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a write already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    protected long readLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    protected void writeLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    protected int readInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    protected void writeInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    protected String readString(String key, String def) {
        return prefs().getString(key, def);
    }

    protected void writeString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
