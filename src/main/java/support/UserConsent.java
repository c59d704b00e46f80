package support;

import app.home.MmkvStore;

// Keeps whether the user consented, as the sign-in answer decided.
public final class UserConsent {

    private static final String KEY_CONSENT = "user_consent";

    public static void setConsent(boolean consent) {
        MmkvStore.putBoolean(KEY_CONSENT, consent);
    }
}
