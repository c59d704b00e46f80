// Stand-in for the tracking SDK's service (core.sdk.main): it takes the app's reports and drops them.
package core.sdk.main.use.service;

import core.sdk.main.tracker.api.model.SdkConfig;

public class TrackingService {
    private static final TrackingService INSTANCE = new TrackingService();

    public static TrackingService getInstance() {
        return INSTANCE;
    }

    public void onSyncSucceeded() {
    }

    public void onOverlayVisible() {
    }

    public void onTrackingDisabled(SdkConfig config) {
    }
}
