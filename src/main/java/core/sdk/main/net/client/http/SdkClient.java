package core.sdk.main.net.client.http;

import android.content.Context;

import app.home.MmkvStore;

/**
 * The record of watched reward videos, by key (the good-day finder's keyword): a key whose video paid its
 * reward is unlocked. Kept in the app's key/value store.
 */
public class SdkClient {
    private static final String REWARDED = "sdk.rewarded.";

    public SdkClient(Context context) {
    }

    public void setRewarded(String key, boolean rewarded) {
        MmkvStore.putBoolean(REWARDED + key, rewarded);
    }

    public boolean isRewarded(String key) {
        return MmkvStore.getBoolean(REWARDED + key, false);
    }

    public boolean isUnlocked(String key) {
        return isRewarded(key);
    }
}
