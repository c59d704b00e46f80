/*
 * Drives a reward ad for a RewardAdTask through the ad listener callbacks. A load queues a
 * RewardAdShowTask through the task's runTask, and that task later reaches showLoadedAd. The
 * shared ad state's showing flag is set after a successful show and cleared on dismiss. Show,
 * dismiss, error and failed-show outcomes go back to the task through its static notify methods.
 */
package app.client.module.ads.task;

import lifecycle.AdUtils;

import app.ui.Toaster;
import app.ui.StringDecoder3;
import common.BaseAdListener;

class RewardAdListener extends BaseAdListener {
    public final RewardAdTask outer;


    public RewardAdListener(RewardAdTask outer) {
        this.outer = outer;
    }


    /**
     * The showing flag is set only when AdUtils.showAd returns true; on false, the task gets
     * notifyShowFailed instead.
     */
    private void showLoadedAd() {
        boolean ok = AdUtils.showAd(outer.getActivity(), outer.getAdSpaceId());

        if (ok) {
            outer.getAdState().showing = true;
        } else {
            RewardAdTask.notifyShowFailed(outer);
        }
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Toaster.show(StringDecoder3.decode(""));

        // Each load queues a fresh show task bound to this listener; a refusal by the queue is
        // handled inside runTask.
        outer.runTask(new RewardAdShowTask(this));
    }


    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        // Clears the flag before AdUtils and the task are told that the ad closed.
        outer.getAdState().showing = false;
        Toaster.show(StringDecoder3.decode(""));

        AdUtils.onAdClosed(outer.getActivity(), outer.getAdSpaceId());
        RewardAdTask.notifyDismissed(outer);
    }


    @Override
    public void onAdShow() {
        super.onAdShow();

        RewardAdTask.notifyShown(outer);
        // The toast is formatted with the summary of the task's current ad record.
        Toaster.showFormat(StringDecoder3.decode(""), RewardAdTask.getAdRecord(outer).getSummary());
    }


    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        Toaster.showFormat(StringDecoder3.decode(""), code, message);

        RewardAdTask.notifyError(outer);
    }

    // Entry point used by the deferred task queued in onAdLoaded
    public static void dispatchShow(RewardAdListener listener) {
        listener.showLoadedAd();
    }
}
