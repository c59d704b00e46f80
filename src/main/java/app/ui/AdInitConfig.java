/*
 * Decodes each ad slot id once, when the object is built, keeps the results in final fields and
 * hands them out unchanged through the getters. Callers build one AdInitConfig and read from it
 * the id of each ad kind they set up.
 */
package app.ui;

/** The app's ad slot ids, one per kind, handed to the ad layer at start. The ids are hidden strings. */
public class AdInitConfig {
    /**
     * Every id is decoded by a field initializer, so any cost or failure of StringDecoder.decode
     * shows up when the object is constructed, not when a getter is called.
     */
    private final String splashId = StringDecoder.decode("");
    private final String rewardId = StringDecoder.decode("");
    private final String bannerId = StringDecoder.decode("");
    private final String idSlot3 = StringDecoder.decode("");
    private final String feedId = StringDecoder.decode("");
    private final String idSlot5 = StringDecoder.decode("");
    private final String idSlot6 = StringDecoder.decode("");
    private final String drawId = StringDecoder.decode("");
    private final String fullScreenId = StringDecoder.decode("");
    private final String idSlot9 = StringDecoder.decode("");

    public String getSplashId() {
        return splashId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getIdSlot3() {
        return idSlot3;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getIdSlot5() {
        return idSlot5;
    }

    public String getIdSlot6() {
        return idSlot6;
    }

    public String getDrawId() {
        return drawId;
    }

    public String getFullScreenId() {
        return fullScreenId;
    }

    public String getIdSlot9() {
        return idSlot9;
    }
}
