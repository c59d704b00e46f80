/*
 * Stores the ad slot ids given at start in a fixed ten-element array indexed by position, and
 * keeps per-provider request limits in a map. Each getter reads one fixed index, so the order of
 * the setProviderIds arguments decides which id each getter returns.
 */
package app.ad.adapter;

import java.util.HashMap;
import java.util.Map;

/** The ad channels' slot ids as the app gave them at start, and the request limits per channel. */
public class SdkConfig {
    /**
     * Index order matches setProviderIds: 0 splash, 1 reward, 2 banner, and so on up to 9; each
     * entry is null until set.
     */
    private final String[] ids = new String[10];
    /**
     * Keyed by provider id; setting a limit again replaces the old one.
     */
    private final Map<Integer, Integer> requestLimits = new HashMap<>();

    public void setProviderIds(String splashId, String rewardId, String bannerId, String idSlot3, String feedId,
                               String idSlot5, String idSlot6, String drawId, String fullScreenId, String idSlot9) {
        String[] given = {splashId, rewardId, bannerId, idSlot3, feedId, idSlot5, idSlot6, drawId, fullScreenId, idSlot9};
        // Copies all ten arguments, replacing earlier ids; a null argument is stored as null.
        System.arraycopy(given, 0, ids, 0, ids.length);
    }

    public void setRequestLimit(int providerId, int limitCount) {
        requestLimits.put(providerId, limitCount);
    }

    public String getSplashId() {
        return ids[0];
    }

    public String getRewardId() {
        return ids[1];
    }

    public String getBannerId() {
        return ids[2];
    }

    public String getIdSlot3() {
        return ids[3];
    }

    public String getFeedId() {
        return ids[4];
    }

    public String getIdSlot5() {
        return ids[5];
    }

    public String getIdSlot6() {
        return ids[6];
    }

    public String getDrawId() {
        return ids[7];
    }

    public String getFullScreenId() {
        return ids[8];
    }

    public String getIdSlot9() {
        return ids[9];
    }
}
