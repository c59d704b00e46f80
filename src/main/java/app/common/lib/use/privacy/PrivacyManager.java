/*
 * One shared instance writes the privacy answers to MmkvStore under two boolean keys. markShown
 * sets privacy_shown, agree sets privacy_agreed to true, and refuse sets it to false.
 */
package app.common.lib.use.privacy;

import android.app.Activity;
import android.content.Context;

import app.home.MmkvStore;

// Keeps the user's answer to the privacy notice.
public final class PrivacyManager {

    private static final String KEY_SHOWN = "privacy_shown";
    private static final String KEY_AGREED = "privacy_agreed";
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager instance() {
        return INSTANCE;
    }

    public void markShown(Activity activity) {
        MmkvStore.putBoolean(KEY_SHOWN, true);
    }

    public void agree(Context context) {
        MmkvStore.putBoolean(KEY_AGREED, true);
    }

    /**
     * Refusing overwrites an earlier agreement, because agree and refuse write the same key.
     */
    public void refuse(Context context) {
        MmkvStore.putBoolean(KEY_AGREED, false);
    }
}
