/*
 * Lazily created process-wide holder of one SdkConfig, using double-checked locking on a volatile
 * field.
 */
package app.ad.adapter;

import android.content.Context;

/** Holds the app's one {@link SdkConfig}. */
public class SdkConfigManager {
    /**
     * volatile lets threads that skip the lock see a fully built instance.
     */
    private static volatile SdkConfigManager instance;
    private final SdkConfig config = new SdkConfig();

    public static SdkConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkConfigManager.class) {
                if (instance == null) {
                    instance = new SdkConfigManager();
                }
            }
        }
        return instance;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
