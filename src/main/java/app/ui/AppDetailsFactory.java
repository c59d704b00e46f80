package app.ui;

import android.content.pm.PackageStats;

/** An app's details from its package sizes: the internal and external parts added up. */
public final class AppDetailsFactory {
    private AppDetailsFactory() {
    }

    public static AppDetailsInfo create(PackageStats stats) {
        return new AppDetailsInfo(stats.packageName,
                stats.codeSize + stats.externalCodeSize + stats.externalObbSize,
                stats.dataSize + stats.externalDataSize + stats.externalMediaSize,
                stats.cacheSize + stats.externalCacheSize);
    }
}
