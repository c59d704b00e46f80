// Stand-in for the tracking SDK's configuration (core.sdk.main): no exemption is configured.
package core.sdk.main.tracker.api.model;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isExempt() {
        return false;
    }
}
