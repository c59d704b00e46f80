/*
 * get returns one eagerly created instance whatever context is passed. That instance holds a
 * single AdSlotCache, created along with it.
 */
package app.core.sdk.ad.config;

import android.content.Context;

/** The stored ad settings of the entry-ad slots. */
public final class AdConfigStore {
    private static final AdConfigStore INSTANCE = new AdConfigStore();
    private final AdSlotCache slotCache = new AdSlotCache();

    private AdConfigStore() {
    }

    public static AdConfigStore get(Context context) {
        return INSTANCE;
    }

    public AdSlotCache getSlotCache() {
        return slotCache;
    }
}
