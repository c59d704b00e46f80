/*
 * Runs the single delayed re-check for a full-screen ad that loaded while not yet enabled. If the
 * ad is enabled now, it is marked loaded and onShown fires; otherwise an error is reported and the
 * loader is reset.
 */
package app.ad.adapter;

import app.ui.StringDecoder;

public class ShowAdRunnable implements Runnable {

    public final FullScreenLoadListener listener;

    public ShowAdRunnable(FullScreenLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // With no callback it returns before touching state, so on this path the ad is never
        // marked loaded.
        if (listener.callback == null)
            return;

        if (FullScreenAdLoader.getAd(listener.owner) == null)
            return;

        if (FullScreenAdLoader.getAd(listener.owner).isAdEnable()) {
            FullScreenAdLoader.setAdLoaded(listener.owner, true);
            FullScreenAdLoader.setLoadTime(listener.owner, System.currentTimeMillis());
            listener.callback.onShown();
        } else {
            FullScreenAdLoader.notifyError(listener.owner, Integer.MIN_VALUE,
                    StringDecoder.decode(""), listener.callback);
            // reset runs only after the callback has been told of the failure.
            listener.owner.reset();
        }
    }
}
