/*
 * Handles a banner ad's lifecycle callbacks for one BannerAdHost. It shows a toast when the ad
 * shows and when it loads, and hides the host container when the ad closes. On error it shows an
 * error toast with the code and message, then resets the host. A loaded view is wrapped in a
 * BannerShowTask and posted through the host, and that task later comes back through
 * dispatchAttachView to attach it.
 */
package app.city.search;

import android.view.View;

import app.ui.Toaster;
import app.ui.SimpleAdListener;
import app.ui.StringDecoder3;

class BannerAdListener extends SimpleAdListener {
    public final BannerAdHost host;

    public BannerAdListener(BannerAdHost host) {
        this.host = host;
    }

    private void attachView(View view) {
        BannerAdHost.attachView(host, view);
    }
    @Override
    public void onAdShow() {
        super.onAdShow();
        Toaster.info(StringDecoder3.decode(""));
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // The container may be null, and then closing leaves the layout as it is.
        if (host.container != null)
            host.container.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        Toaster.error(StringDecoder3.decode(""), code, message);
        // The reset comes after the error toast, so the toast still reports this failure before
        // the host state is cleared.
        BannerAdHost.reset(host);
    }

    @Override
    public void onLoaded(View view) {
        super.onLoaded(view);
        Toaster.info(StringDecoder3.decode(""));
        // The view is not attached inside the callback; a task is posted through the host and does
        // the attaching when it runs.
        host.post(new BannerShowTask(this, view));
    }

    /**
     * A static bridge that lets BannerShowTask reach the private attachView.
     */
    public static void dispatchAttachView(BannerAdListener listener, View view) {
        listener.attachView(view);
    }
}
