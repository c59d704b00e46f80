package app.clean.paths;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a cleaning rule's path into the files it names. A path starts with a directory key: "sdcard" (the
 * storage's root), "android_data" or "android_obb" (the apps' folders on it), then SEPARATOR_DOUBLE.
 */
public abstract class BasePathDecoder {
    public static final String SEPARATOR_DOUBLE = "//";

    private static final Map<String, String> DIRS = new HashMap<>();

    static {
        DIRS.put("sdcard", "/");
        DIRS.put("android_data", "/Android/data");
        DIRS.put("android_obb", "/Android/obb");
    }

    /** The directory a key stands for, from the storage's root; null for an unknown key. */
    public String getDirPath(String key) {
        return DIRS.get(key);
    }

    /** The directory on the device's storage. */
    public String getFullPath(String dirPath) {
        return new File(Environment.getExternalStorageDirectory(), dirPath).getPath();
    }

    /** Finds the rule's files; true when there are some (the rule then holds them). */
    public abstract boolean decode(PathBean pathBean);
}
