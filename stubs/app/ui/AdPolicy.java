// Stand-in for the tracking SDK's policy check (the app names it in app.ui): every configuration is allowed.
package app.ui;

import core.sdk.main.tracker.api.model.SdkConfig;

public final class AdPolicy {
    private AdPolicy() {
    }

    public static final class Checker {
        private Checker() {
        }

        public static boolean isAllowed(SdkConfig config) {
            return true;
        }

        public static boolean verify(SdkConfig config) {
            return true;
        }
    }
}
