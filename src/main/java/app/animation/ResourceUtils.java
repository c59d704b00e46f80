/*
 * Looks up a string resource by id from the Resources it is given.
 */
package app.animation;

import android.content.res.Resources;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String _toString(int id, Resources resources) {
        return resources.getString(id);
    }
}
