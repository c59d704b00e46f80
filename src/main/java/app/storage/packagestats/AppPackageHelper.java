/*
 * Works out where a given package keeps its external cache, files and OBB data by taking this
 * app's own directories and swapping in the other package name. It measures a package's storage
 * with StorageStatsManager from Android O on, or through a reflective getPackageSizeInfo call on
 * older releases, and passes a PackageStats to a StatsObserver. It also lists launcher activities
 * and decides whether a package counts as a system app. For a list of launcher apps, it turns each
 * package's stats plus its traffic into a details record and saves it on an IO thread. The static
 * packageManager is set only by the constructor, so a helper must exist before the static lookups
 * run; directory paths are cached per instance after the first successful read.
 */
package app.storage.packagestats;

import android.annotation.SuppressLint;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import observer.StatsObserver;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import app.ui.AppDetailsFactory;
import app.ui.AppDetailsInfo;
import io.reactivex.rxjava3.annotations.NonNull;
import app.ui.TrafficUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class AppPackageHelper {
    private static final String logTag = "AppPackageHelp";
    /**
     * Packages treated as system packages by name alone, checked before any flag lookup.
     */
    private static final List<String> protectedPackages =
            Arrays.asList("com.google.android.gms", "com.google.android.instantapps.supervisor");

    /**
     * Launcher activity cache, filled once by loadLauncherApps and returned as is on later calls.
     */
    private LinkedList<ActivityInfo> launcherApps;
    /**
     * Absolute path of this app's own external cache dir, kept after the first non-null read and
     * used as a template for other packages' paths.
     */
    private String externalCachePath;
    private File externalStorageRoot;
    /**
     * Shared instance from getInstance; constructing a helper directly does not touch it.
     */
    private static AppPackageHelper instance;
    private String obbPath;
    private Context context;
    private String externalFilesPath;
    /**
     * Static and reassigned by every constructor call, so the static methods below use the package
     * manager of the most recently built helper and need at least one helper to have been
     * constructed.
     */
    private static PackageManager packageManager;

    public AppPackageHelper(Context context) {
        this.context = context;
        packageManager = context.getPackageManager();
    }

    /**
     * Creates the instance only on the first call with a non-null context; later contexts are
     * ignored, and a null context before any creation returns null.
     */
    public static AppPackageHelper getInstance(Context context) {
        if (instance == null && context != null)
            instance = new AppPackageHelper(context);
        return instance;
    }

    /**
     * Falls back to <storage root>/Android/data/<package>/cache/ when the derived path is
     * unavailable or missing, so the result is never null but may not exist.
     */
    public File getExternalCacheDir(String packageName) {

        File dir = getExternalCachePath(packageName);
        if (dir == null || !dir.exists())
            dir = new File(getExternalStorageRoot(), "/Android/data/" + packageName + "/cache/");
        return dir;
    }

    /**
     * Returns null without caching while the platform gives no external cache dir, so the lookup
     * is retried on the next call.
     */
    private File getExternalCachePath(String packageName) {
        File file = null;
        if (externalCachePath == null) {
            try {
                file = context.getExternalCacheDir();
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.w(logTag, "DeviceStorageManager.getExternalCacheDirInternal() - returns null because of " + e);
            }
            if (file == null)
                return null;

            externalCachePath = file.getAbsolutePath();
        }

        // Every occurrence of this app's package name in the cached path is replaced, e.g.
        // .../Android/data/<own package>/cache becomes .../Android/data/com.example.game/cache.
        return new File(externalCachePath.replace(context.getPackageName(), packageName));
    }

    /**
     * Resolves the root once: the primary external storage directory, unless /storage/emmc/
     * exists, which then wins.
     */
    private File getExternalStorageRoot() {
        if (externalStorageRoot == null) {
            externalStorageRoot = Environment.getExternalStorageDirectory();
            File temp = new File("/storage/emmc/");
            if (temp.exists())
                externalStorageRoot = temp;
        }

        return externalStorageRoot;
    }

    /**
     * Derives the OBB dir the same way as the cache dir. It falls back to <storage
     * root>/Android/obb/<package>/ when the own OBB path is unknown, the derived folder is
     * missing, or any step throws; the result is never null.
     */
    public File getObbDir(String packageName) {
        File dir = null;
        try {
            if (obbPath == null) {
                if (context.getObbDir() != null) {
                    obbPath = context.getObbDir().getAbsolutePath();
                }
            }

            if (obbPath != null) {
                dir = new File(obbPath.replace(context.getPackageName(), packageName));

                if (!dir.exists()) {
                    dir = new File(getExternalStorageRoot(), "/Android/obb/" + packageName + "/");
                }
            } else {
                dir = new File(getExternalStorageRoot(), "/Android/obb/" + packageName + "/");
            }
        } catch (Exception e) {
            Log.e(logTag, "DeviceStorageManager.getObbFilesDir() - standard way to get obb dir failed");
            dir = new File(getExternalStorageRoot(), "/Android/obb/" + packageName + "/");
        }
        return dir;
    }


    /**
     * Unlike the cache and OBB lookups there is no fallback: null is returned while the platform
     * has no external files dir, and the derived folder is returned even if it does not exist.
     */
    public File getExternalFilesDir(String packageName) {
        if (externalFilesPath == null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null)
                return null;

            externalFilesPath = externalFilesDir.getAbsolutePath();
        }

        return new File(externalFilesPath.replace(context.getPackageName(), packageName));
    }


    /**
     * 获取手机中安装的软件
     */
    @SuppressLint("QueryPermissionsNeeded")
    public List<ApplicationInfo> getInstalledApplications() {
        return context.getPackageManager().getInstalledApplications(0);
    }

    /**
     * Picks the measuring path by API level; any exception thrown out of either path is logged and
     * reported to the observer as an empty PackageStats with succeeded set to false.
     */
    public void getPackageStats(String packageName, StatsObserver observer) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                queryStorageStats(packageName, observer);
            } else {
                queryPackageStatsLegacy(packageName, observer);
            }
        } catch (Exception e) {
            Log.e(logTag, "getPackageStats: ", e);
            try {
                observer.onStats(new PackageStats(packageName), false);
            } catch (RemoteException ignored) {
            }
        }
    }

    /**
     * Looks up getPackageSizeInfo(String, StatsObserver) on PackageManager by reflection and
     * invokes it on the static packageManager with a Stub callback. The sizes arrive through that
     * callback, which adds external sizes measured from disk before forwarding them. Reflection
     * failures are rethrown wrapped, so getPackageStats reports a failure.
     */
    private void queryPackageStatsLegacy(String packageName, StatsObserver observer) throws Exception {
        try {
            Method getPackageSizeInfoMethod = PackageManager.class.getMethod("getPackageSizeInfo", String.class, StatsObserver.class);
            getPackageSizeInfoMethod.invoke(packageManager, new Object[]{packageName, new StatsObserver.Stub() {
                @Override
                public void onStats(PackageStats pStats, boolean succeeded) throws RemoteException {
                    if (succeeded) {
                        // When no OBB size is reported, the OBB folder is measured directly. The
                        // measured size is moved out of codeSize only when it is positive and
                        // smaller than codeSize: codeSize 120 MB with 100 MB of OBB leaves 20 MB,
                        // while 150 MB of OBB leaves codeSize at 120 MB.
                        if (pStats.externalObbSize == 0) {
                            pStats.externalObbSize = getFileSize(getObbDir(packageName));
                            if (pStats.externalObbSize > 0 && pStats.codeSize > pStats.externalObbSize)
                                pStats.codeSize -= pStats.externalObbSize;
                        }
                        File cacheFile = getExternalCacheDir(packageName);
                        // Measuring happens only when the reported external cache size is zero and
                        // the cache folder on disk is non-empty; in that case the external files
                        // folder is measured too, replacing the reported externalDataSize.
                        if (pStats.externalCacheSize == 0 && cacheFile.exists() && cacheFile.listFiles().length != 0) {
                            pStats.externalCacheSize = getFileSize(cacheFile);
                            pStats.externalDataSize = getFileSize(getExternalFilesDir(packageName));
                        }
                    }
                    // The caller's observer is called whether or not the query succeeded, with the
                    // stats left unmodified on failure.
                    observer.onStats(pStats, succeeded);
                }
            }});

        } catch (Exception e) {
            throw new Exception(e.getMessage(), e);
        }
    }

    /**
     * Size in bytes for the given path as computed by FileUtils.getLength.
     */
    public final long getFileSize(File dir) {
        return FileUtils.getLength(dir);
    }

    /**
     * Measures the three external folders from disk first. It then asks StorageStatsManager for
     * the package's totals and subtracts the external parts, so each PackageStats field holds only
     * the internal share. If that query throws one of the three caught exceptions, codeSize falls
     * back to the APK file length.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void queryStorageStats(String packageName, StatsObserver observer) {
        StorageStatsManager storageStatsManager = null;
        PackageStats packageStats = null;
        try {
            packageStats = new PackageStats(packageName);
            packageStats.externalCacheSize = getFileSize(getExternalCacheDir(packageName));
            packageStats.externalDataSize = getFileSize(getExternalFilesDir(packageName));
            packageStats.externalObbSize = getFileSize(getObbDir(packageName));
            storageStatsManager = context.getSystemService(StorageStatsManager.class);
        } catch (Exception e) {
            Log.e(logTag, "getPackageStatsNew: " + e.getMessage());
        }
        if (storageStatsManager != null) {
            StorageStats statsForPackage;
            UserHandle handle = android.os.Process.myUserHandle();
            try {
                // StorageManager.UUID_DEFAULT selects the primary internal volume, and
                // myUserHandle selects the user this process runs as.
                statsForPackage = storageStatsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, handle);
                LogUtils.eTag(logTag, "statsForPackage.getAppBytes() = "+ statsForPackage.getAppBytes()+",pStats.cacheSize = "+packageStats.cacheSize+",packageName = "+packageName);
                // For example, getAppBytes of 200 MB with 50 MB of measured OBB gives a codeSize
                // of 150 MB; dataSize and cacheSize below follow the same subtraction with the
                // external files and cache sizes.
                packageStats.codeSize = statsForPackage.getAppBytes() - packageStats.externalObbSize;
                packageStats.dataSize = statsForPackage.getDataBytes() - packageStats.externalDataSize;
                packageStats.cacheSize = statsForPackage.getCacheBytes() - packageStats.externalCacheSize;
                observer.onStats(packageStats, true);
                // Returning here keeps the APK fallback below from running and calling the
                // observer a second time.
                return;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Reached only after the stats query threw; the three external sizes keep their
            // disk-measured values, and dataSize and cacheSize stay 0.
            try {
                File apkFile = getApkFile(packageName);
                packageStats.codeSize = apkFile.length();
                observer.onStats(packageStats, true);
            } catch (Exception e) {
                Log.e(logTag, "getPackageStatsNew: " + e.getMessage());
            }
        }
    }

    /**
     * Uses publicSourceDir from the package's ApplicationInfo; both a failed lookup and a missing
     * file end in the same "APK was not found" exception.
     */
    private File getApkFile(String packageName) throws Exception {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            File apkFile = new File(applicationInfo.publicSourceDir);
            if (apkFile.exists())
                return apkFile;
        } catch (Exception e) {
            Log.e(logTag, "getApkStorePath() - failed");
        }
        throw new Exception("APK was not found");
    }

    /**
     * Relies on the static packageManager, so a helper must have been constructed first; throws
     * NameNotFoundException for a package that is not installed.
     */
    public static ApplicationInfo getApplicationInfo(String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, 0);
    }
    /**
     * Any one of three tests is enough: AppUtils reports a system app, the updated-system-app flag
     * is set, or the name is in protectedPackages.
     */
    public static boolean isSystemApp(ApplicationInfo applicationInfo) {
        return AppUtils.isAppSystem(applicationInfo.packageName) || (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 || protectedPackages.contains(applicationInfo.packageName);
    }
    public static boolean isSystemPackage(String packageName, boolean defaultValue) {
        Boolean isSystemPackage = null;
        try {
            isSystemPackage = isSystemPackageInner(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // defaultValue is used only when an unexpected exception escapes. An unknown package name yields
        // false, not defaultValue.
        return isSystemPackage == null ? defaultValue : isSystemPackage.booleanValue();
    }
    /**
     * Names in protectedPackages return true without a package lookup, so they count as system
     * even when not installed.
     */
    private static boolean isSystemPackageInner(String packageName) {
        if (protectedPackages.contains(packageName))
            return true;

        boolean result;
        try {
            result = isSystemApp(getApplicationInfo(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e(logTag, "isSystemPackageInner: ", e);
            result = false;
        }
        return result;
    }
    /**
     * 获取手机中安装的软件
     */
    public List<ActivityInfo> loadLauncherApps() {
        // Only the cache check is inside the lock; on a cache hit, each entry's package and app
        // name are logged, costing one package lookup per entry.
        synchronized(this) {
            if (launcherApps != null) {
                for (ActivityInfo activityInfo : launcherApps) {
                    String packageName = activityInfo.packageName;
                    String appName = getAppName(packageName);
                    LogUtils.eTag(logTag, "包名：" + packageName + "，应用名：" + appName);
                }
                return launcherApps;
            }
        }
        // Builds the cache from every activity that answers a MAIN intent in the LAUNCHER
        // category.
        launcherApps = new LinkedList<ActivityInfo>();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        LogUtils.eTag(logTag, "获取到的app数量"+activities.size());
        for (ResolveInfo resolveInfo : activities) {
            // Skips an ActivityInfo already in the list, as judged by contains, which compares
            // with equals.
            if (!launcherApps.contains(resolveInfo.activityInfo)) {
                launcherApps.add(resolveInfo.activityInfo);
            }
        }
        return launcherApps;
    }

    /**
     * Returns the package's label, or an empty string when the package is missing, the label is
     * not a String, or any other exception occurs.
     */
    public String getAppName(String packageName) {
        try {
            ApplicationInfo applicationInfo = getApplicationInfo(packageName);
            return (String) context.getPackageManager().getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException ex) {
            Log.v(logTag, "DevicePackageManager.getApplicationName(" + packageName + ") failed");
        } catch (Exception ex) {
            Log.e(logTag, "DevicePackageManager.getApplicationName(" + packageName + ") failed", ex);
        }

        return "";
    }

    /**
     * Turns an empty launcher list into null, so callers get either a non-empty list or null.
     */
    public List<ActivityInfo> getLauncherApps() {
        List<ActivityInfo> apps = loadLauncherApps();
        if (!apps.isEmpty())
            return apps;

        Log.e(logTag, "getAppsWithLauncher: 没有应用程序!");
        return null;
    }
    /**
     * Saves one details record per launcher activity in the list, combining each package's stats
     * with its traffic; nothing happens for a null or empty list. No scheduler is set on the outer
     * chain, so the stats queries start on the calling thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void saveAllPackageStats(List<ActivityInfo> launcherApps) {
        if (launcherApps != null && launcherApps.size() != 0) {
            //从被观察者中发送出多条事件，以存储应用包名的顺序发送出去
            Observable.fromIterable(launcherApps)
                    .flatMap(new Function<ActivityInfo, ObservableSource<PackageStats>>() {
                        @Override
                        public ObservableSource<PackageStats> apply(ActivityInfo activityInfo) throws Throwable {
                            LogUtils.eTag(logTag, "以获取到数据包名" + activityInfo.packageName);
                            // Each package maps to a single-item Observable fed by getPackageStats
                            // through queryPackageStats.
                            return AppPackageHelper.fetchPackageStats(AppPackageHelper.this, activityInfo.packageName);
                        }
                    })
                    .subscribe(new Consumer<PackageStats>() {
                        @Override
                        public void accept(PackageStats pstats) throws Throwable {
                            LogUtils.eTag(logTag, "以获取到数据" + pstats.packageName);
                            AppDetailsInfo details = AppDetailsFactory.create(pstats);
                            long traffic = TrafficUtils.calculate(pstats.packageName, context);
                            details.setTraffic(traffic);
                            LogUtils.eTag(logTag, "包名："+pstats.packageName+",流量使用情况"+ConvertUtils.byte2FitMemorySize(traffic,2));
                            // The save runs on an IO thread, and its result is delivered on the
                            // main thread; only a false result is logged.
                            PackageStatsStore.getInstance(null).save(details)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean saved) throws Throwable {
                                            if (!saved) {
                                                LogUtils.eTag(logTag, "保存数据"+saved);
                                            }
                                        }
                                    });

                        }
                    });
        }
    }

    /**
     * Bridges the callback API to RxJava: each subscription starts a fresh getPackageStats call,
     * and onStats emits the stats, including empty unsuccessful ones, then completes.
     */
    private Observable<PackageStats> queryPackageStats(final String packageName) {
        return Observable.create(new ObservableOnSubscribe<PackageStats>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<PackageStats> emitter) throws Throwable {
                AppPackageHelper.this.getPackageStats(packageName, new StatsObserver(){
                    @Override
                    public void onStats(PackageStats stats, boolean succeeded) throws RemoteException {
                        emitter.onNext(stats);
                        emitter.onComplete();
                    }

                    @Override
                    public IBinder asBinder() {
                        // No binder is provided because this observer is called directly
                        // in-process; the legacy path hands its own Stub to the package manager
                        // instead.
                        return null;
                    }
                });

            }
        });
    }

    /**
     * Static entry that saveAllPackageStats uses to reach the private queryPackageStats.
     */
    public static Observable<PackageStats> fetchPackageStats(AppPackageHelper helper, String packageName) {
        return helper.queryPackageStats(packageName);
    }
    public static Context getContext(AppPackageHelper helper) {
        return helper.context;
    }
    public static String getLogTag() {
        return logTag;
    }
    /**
     * Calls getSelfNameSecond, which calls getSelfNameThird, and discards both results. Each
     * returns the class's simple name twice, e.g. "AppPackageHelperAppPackageHelper", or an empty
     * string for an anonymous subclass, whose simple name is empty.
     */
    public String getSelfNameFirst() {
        getSelfNameSecond();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    public String getSelfNameSecond() {
        getSelfNameThird();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    public String getSelfNameThird() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    /**
     * Runs an empty loop 89 times; this loop and the three below have no side effects and return
     * nothing.
     */
    public void idleLoop89() {
        for (int i = 0; i < 89; i++) {
        }
    }
    public void idleLoop16() {
        for (int i = 0; i < 16; i++) {
        }
    }
    public void idleLoop50() {
        for (int i = 0; i < 50; i++) {
        }
    }
    public void idleLoop97() {
        for (int i = 0; i < 97; i++) {
        }
    }
}
