/*
 * Eagerly built singleton that hands out one shared SlotService; that service asks RequestManager
 * for a slot's settings under the "slot" kind, typed as AdSlotInfo, and passes the answer on to
 * the caller's callback.
 */
package app.ui;

import android.app.Activity;

/** The entry-ad slots' settings, asked of the ad-config server. */
public final class AdServiceManager {
    private static final AdServiceManager INSTANCE = new AdServiceManager();
    private final SlotService slotService = new SlotService();

    private AdServiceManager() {
    }

    public static AdServiceManager getInstance() {
        return INSTANCE;
    }

    public SlotService getSlotService() {
        return slotService;
    }

    public static final class SlotService {
        public void fetchSlotInfo(Activity activity, String slot, ResultCallback3<AdSlotInfo> callback) {
            RequestManager.fetch(activity, "slot", slot, AdSlotInfo.class, callback);
        }
    }
}
