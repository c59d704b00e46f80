/*
 * Empties the app's cache directory through an eager singleton: clear deletes each top-level entry
 * depth-first.
 */
package app.launch2;

import java.io.File;

import app.core.base.common.fix.util.AppContextHolder;

/** The app's cache folder (web pages, images, downloads in progress): the debug panel empties it. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        File[] files = AppContextHolder.getContext().getCacheDir().listFiles();
        // Null when the cache directory can't be listed; nothing is deleted then.
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        // Children go first, since File.delete removes only empty directories; a plain file lists
        // as null and is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
