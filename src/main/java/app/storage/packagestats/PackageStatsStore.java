package app.storage.packagestats;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.AppDetailsInfo;

import io.reactivex.rxjava3.core.Observable;

/** The apps' details that AppPackageHelper.saveAllPackageStats gathers, one per package, kept while the app runs. */
public final class PackageStatsStore {
    private static PackageStatsStore instance;
    private final Map<String, AppDetailsInfo> details = new ConcurrentHashMap<>();

    private PackageStatsStore() {
    }

    public static synchronized PackageStatsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PackageStatsStore();
        }
        return instance;
    }

    /** Keeps the details, replacing the package's earlier ones; answers whether they were kept. */
    public Observable<Boolean> save(AppDetailsInfo info) {
        return Observable.fromCallable(() -> {
            details.put(info.packageName, info);
            return true;
        });
    }
}
