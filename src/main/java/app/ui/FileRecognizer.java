/*
 * Classifies files by name or location. It recognizes APK-style packages, temporary files, log
 * files, and files under app-specific cache folders on external storage. The classification
 * methods are static and need no instance. Constructing one stores the activity, its
 * PackageManager and a new bitmap cache in static fields, so each new instance replaces what the
 * previous one set.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileRecognizer
{
    private static Activity hostActivity;
    private static PackageManager packageManager;
    private static Bitmap cachedBitmap;
    private static BitmapLruCache<String> bitmapCache;

    public FileRecognizer(Activity activity)
    {
        hostActivity = activity;
        packageManager = activity.getPackageManager();

        bitmapCache = new BitmapLruCache<>();
    }

    /**
     * Reads the static cache, which stays null until a FileRecognizer has been constructed.
     */
    private static Bitmap getCachedBitmap(String key)
    {
        return bitmapCache.get(key);
    }

    /**
     * Only the first bitmap stored under a key is kept; later calls with the same key leave the
     * cached one in place.
     */
    private static void cacheBitmap(String key, Bitmap b)
    {
        Bitmap bmp = FileRecognizer.getCachedBitmap(key);

        if (bmp == null)
        {
            FileRecognizer.bitmapCache.put(key, b);
        }
    }

    public static boolean isApkFile(File file)
    {
        String name = FileUtils.getFileName(file);
        // Suffix matching is case-sensitive, so a file named "app.APK" is not recognized.
        return name.endsWith(".apk") || name.endsWith(".xapk");
    }

    public static boolean isCacheFile(File file)
    {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data";
        String dirPath = file.getAbsolutePath();

        // "/cache" may appear anywhere after the prefix: ".../Android/data/pkg/cache/a.png"
        // matches, and so does ".../Android/data/pkg/cached/a.png".
        return dirPath.startsWith(rootPath) && dirPath.contains("/cache");
    }

    public static boolean isTempFile(File file)
    {
        String name = FileUtils.getFileName(file);
        return name.endsWith(".tmp") || name.endsWith(".temp");
    }

    public static boolean isLogFile(File file)
    {
        String name = FileUtils.getFileName(file);
        return name.endsWith(".log");
    }

}
