package app.client.module.ads.task;

import app.ui.Action;

/** Shows the loaded reward video: FullScreenAdShowTask's twin for RewardAdListener. */
public final class RewardAdShowTask implements Action {
    public final RewardAdListener listener;

    public RewardAdShowTask(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void call() {
        RewardAdListener.dispatchShow(listener);
    }
}
