// Stand-in for the tracking SDK's manager (the app names it in app.ui): it keeps the channel and whether
// tracking was started, and has no overlay, pages, fragments or service of its own to show.
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import core.sdk.main.tracker.api.model.TrackerCallbacks;

public class TrackerManager {
    private static final TrackerManager INSTANCE = new TrackerManager();
    private boolean tracking;

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setChannel(Context context, String channel) {
        TrackerRepository.getInstance().getStore().setChannel(channel);
    }

    public void startTracking(Context context) {
        tracking = true;
        TrackerRepository.getInstance().getStore().setLastSessionTime(System.currentTimeMillis());
    }

    public boolean isTrackingEnabled() {
        return tracking;
    }

    public void resetSession() {
        TrackerRepository.getInstance().getStore().setSessionId(null);
    }

    public void showOverlay(Context context, int id, int icon, TrackerCallbacks.OverlayListener listener) {
    }

    public void openPage(Activity activity, String page) {
    }

    public void openPageWithCallback(Activity activity, String page, TrackerCallbacks.PageCallback callback) {
    }

    public void showFragment(FragmentActivity activity, boolean show) {
    }

    public void bindService(Context context, TrackerCallbacks.ServiceCallback callback) {
    }
}
