package app.client.module.ads.task;

import app.client.core.widget.chart.TaskQueue;
import app.weather.module.base.activity.BaseActivity;
import lifecycle.AdUtils;

/** Shows an ad space's full-screen video on a screen, as InterstitialAdTask does, keeping whether it shows and its last show. */
public class FullScreenAdTask extends InterstitialAdTask {
    private final AdState adState = new AdState();
    private AdRecord adRecord;

    public FullScreenAdTask(BaseActivity activity, TaskQueue taskQueue, String adSpaceId) {
        super(activity, taskQueue, adSpaceId);
    }

    public AdState getAdState() {
        return adState;
    }

    @Override
    public void call() {
        AdUtils.loadVideoAd(getActivity(), getAdSpaceId(), new FullScreenAdListener(this));
    }

    static void notifyShown(FullScreenAdTask task) {
        task.adRecord = new AdRecord(task.getAdSpaceId(), System.currentTimeMillis());
    }

    static AdRecord getAdRecord(FullScreenAdTask task) {
        return task.adRecord;
    }

    /** Whether the ad is on the screen. */
    public static final class AdState {
        public boolean showing;
    }

    /** One show of an ad space's ad. */
    public static final class AdRecord {
        private final String adSpaceId;
        private final long shownAt;

        AdRecord(String adSpaceId, long shownAt) {
            this.adSpaceId = adSpaceId;
            this.shownAt = shownAt;
        }

        public String getSummary() {
            return adSpaceId + " " + shownAt;
        }
    }
}
