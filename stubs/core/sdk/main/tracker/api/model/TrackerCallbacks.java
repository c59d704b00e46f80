// Stand-in for the tracking SDK's callback types (core.sdk.main); the stand-in SDK calls none of them.
package core.sdk.main.tracker.api.model;

public final class TrackerCallbacks {
    private TrackerCallbacks() {
    }

    public interface OverlayListener {
    }

    public interface PageCallback {
    }

    public interface ServiceCallback {
    }
}
