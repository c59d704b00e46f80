/*
 * Handles an interstitial ad's callbacks for one InterstitialAdHost, in the same way the banner
 * listener does. It shows toasts on show and load, and hides the container on close. On error it
 * shows an error toast, then resets the host. A loaded view is posted through the host as an
 * InterstitialShowTask, which calls back into dispatchAttachView.
 */
package app.city.search;

import android.view.View;

import app.ui.Toaster;
import app.ui.SimpleAdListener;
import app.ui.StringDecoder3;

class InterstitialAdListener extends SimpleAdListener {
    public final InterstitialAdHost host;

    public InterstitialAdListener(InterstitialAdHost host) {
        this.host = host;
    }

    private void attachView(View view) {
        InterstitialAdHost.attachView(host, view);
    }
    @Override
    public void onAdShow() {
        super.onAdShow();
        Toaster.info(StringDecoder3.decode(""));
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // The container may be null, and then closing has no visible effect.
        if (host.container != null)
            host.container.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        Toaster.error(StringDecoder3.decode(""), code, message);
        // The reset comes after the toast, so the reported code and message belong to this
        // failure.
        InterstitialAdHost.reset(host);
    }

    @Override
    public void onLoaded(View view) {
        super.onLoaded(view);
        Toaster.info(StringDecoder3.decode(""));
        // Attaching is deferred: the host runs the posted task, and the task then hands the view
        // back through dispatchAttachView.
        host.post(new InterstitialShowTask(this, view));
    }

    /**
     * A static entry point so InterstitialShowTask can call the private attachView.
     */
    public static void dispatchAttachView(InterstitialAdListener listener, View view) {
        listener.attachView(view);
    }
}
