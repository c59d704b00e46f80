package app.client.module.ads.task;

import app.client.core.widget.chart.TaskQueue;
import app.weather.module.base.activity.BaseActivity;
import lifecycle.AdUtils;

/**
 * Shows an ad space's interstitial on a screen: the ad loads, shows once loaded (through the screen's task
 * queue) and the task completes when the ad closes; a load or show failure ends it with an error.
 */
public class InterstitialAdTask extends LifecycleBoundTask {
    private final String adSpaceId;

    public InterstitialAdTask(BaseActivity activity, TaskQueue taskQueue, String adSpaceId) {
        super(activity, taskQueue);
        this.adSpaceId = adSpaceId;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    @Override
    public void call() {
        AdUtils.loadInterstitial(getActivity(), adSpaceId, new InterstitialAdListener(this));
    }

    /** The ad has closed: the screen goes on. */
    static void notifyDismissed(InterstitialAdTask task) {
        task.getActivity().onTaskComplete();
        task.complete();
    }

    static void notifyError(InterstitialAdTask task) {
        task.handleError(new IllegalStateException("ad load failed: " + task.adSpaceId));
    }

    static void notifyShowFailed(InterstitialAdTask task) {
        task.handleError(new IllegalStateException("ad show failed: " + task.adSpaceId));
    }
}
