/*
 * Returns the given context's package name, as a static helper.
 */
package app.media;

import android.content.Context;

public final class AppInfo {
    private AppInfo() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
