/*
 * Drives a full-screen ad for a FullScreenAdTask through the ad listener callbacks. A load does
 * not show the ad inline: it queues a FullScreenAdShowTask through the task's runTask, and that
 * task later reaches showLoadedAd. The shared ad state's showing flag is set after a successful
 * show and cleared on dismiss. Show, dismiss, error and failed-show outcomes go back to the task
 * through its static notify methods.
 */
package app.client.module.ads.task;

import lifecycle.AdUtils;

import app.ui.Toaster;
import app.ui.StringDecoder3;
import common.BaseAdListener;

class FullScreenAdListener extends BaseAdListener {
    public final FullScreenAdTask outer;


    public FullScreenAdListener(FullScreenAdTask outer) {
        this.outer = outer;
    }


    /**
     * The showing flag is set only when AdUtils.showAd returns true; on false, the task is told
     * that the show failed and the flag keeps its previous value.
     */
    private void showLoadedAd() {
        boolean ok = AdUtils.showAd(outer.getActivity(), outer.getAdSpaceId());

        if (ok) {
            outer.getAdState().showing = true;
        } else {
            FullScreenAdTask.notifyShowFailed(outer);
        }
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Toaster.show(StringDecoder3.decode(""));

        // Each load queues a new show task bound to this listener; if the queue refuses it,
        // runTask handles the refusal and nothing here shows the ad.
        outer.runTask(new FullScreenAdShowTask(this));
    }


    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        // Clears the flag set by a successful showLoadedAd before AdUtils and the task learn that
        // the ad closed.
        outer.getAdState().showing = false;
        Toaster.show(StringDecoder3.decode(""));

        AdUtils.onAdClosed(outer.getActivity(), outer.getAdSpaceId());
        FullScreenAdTask.notifyDismissed(outer);
    }


    @Override
    public void onAdShow() {
        super.onAdShow();

        FullScreenAdTask.notifyShown(outer);
        // The toast text is formatted with the summary of the task's current ad record.
        Toaster.showFormat(StringDecoder3.decode(""), FullScreenAdTask.getAdRecord(outer).getSummary());
    }


    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        Toaster.showFormat(StringDecoder3.decode(""), code, message);

        FullScreenAdTask.notifyError(outer);
    }

    // Entry point used by the deferred task queued in onAdLoaded
    public static void dispatchShow(FullScreenAdListener listener) {
        listener.showLoadedAd();
    }
}
