package app.client.module.ads.task;

import app.client.core.widget.chart.TaskQueue;
import app.weather.module.base.activity.BaseActivity;
import lifecycle.AdUtils;

/** Shows an ad space's reward video on a screen, as FullScreenAdTask does. */
public class RewardAdTask extends FullScreenAdTask {

    public RewardAdTask(BaseActivity activity, TaskQueue taskQueue, String adSpaceId) {
        super(activity, taskQueue, adSpaceId);
    }

    @Override
    public void call() {
        AdUtils.loadVideoAd(getActivity(), getAdSpaceId(), new RewardAdListener(this));
    }
}
