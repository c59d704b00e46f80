/*
 * Listens to interstitial ad events for an InterstitialAdTask and logs each event to Analytics
 * under its own numeric code. Failed shows, dismissals and errors are reported back to the task
 * through its static notify methods. A load increments a shared counter in ConfigKeys.RateLimiter
 * and queues an InterstitialAdShowTask, which later reaches showLoadedAd. Unlike the full-screen
 * and reward listeners, it calls no BaseAdListener super methods and keeps no showing flag.
 */
package app.client.module.ads.task;

import app.ui.loading.Analytics;
import lifecycle.AdUtils;

import app.ui.Toaster;
import app.ui.StringDecoder3;
import app.ui.ConfigKeys;
import common.BaseAdListener;

class InterstitialAdListener extends BaseAdListener {
    public final InterstitialAdTask outer;


    public InterstitialAdListener(InterstitialAdTask outer) {
        this.outer = outer;
    }


    private void showLoadedAd() {
        boolean ok = AdUtils.showInterstitial(outer.getActivity(), outer.getAdSpaceId());

        // Only a failed show triggers anything here; when AdUtils.showInterstitial returns true,
        // this method does nothing more.
        if (!ok) {
            Analytics.trackEvent(620347);
            InterstitialAdTask.notifyShowFailed(outer);
        }
    }


    @Override
    public void onAdLoaded() {
        // Read, add one, write back on the shared counter: with the count at 2, a load stores 3,
        // and the toast then reads and shows 3.
        ConfigKeys.RateLimiter.setCount(ConfigKeys.RateLimiter.getCount() + 1);

        Analytics.trackEvent(620346);
        Toaster.showFormat(StringDecoder3.decode(""), ConfigKeys.RateLimiter.getCount());

        // The show is deferred through the task queue rather than done inside the load callback.
        outer.runTask(new InterstitialAdShowTask(this));
    }


    @Override
    public void onAdClicked() {
        Analytics.trackEvent(620349);
    }


    @Override
    public void onAdDismiss() {
        Toaster.show(StringDecoder3.decode(""));

        // AdUtils is told about the close before the task's dismiss notification runs.
        AdUtils.onInterstitialClosed(outer.getActivity(), outer.getAdSpaceId());
        InterstitialAdTask.notifyDismissed(outer);
    }


    @Override
    public void onAdShow() {
        Toaster.show(StringDecoder3.decode(""));

        Analytics.trackEvent(620348);
    }


    @Override
    public void onError(int code, String message) {
        Analytics.trackEvent(620345);
        Toaster.showFormat(StringDecoder3.decode(""), code, message);

        InterstitialAdTask.notifyError(outer);
    }

    // Entry point used by the deferred task queued in onAdLoaded
    public static void dispatchShow(InterstitialAdListener listener) {
        listener.showLoadedAd();
    }
}
