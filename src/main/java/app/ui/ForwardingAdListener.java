/*
 * Relays each VideoAdListener callback to an optional delegate, and drops events while none is
 * set. setForwardListener returns this for chaining. Calling it again swaps the delegate, and
 * passing null detaches it.
 */
package app.ui;

import android.view.View;

public class ForwardingAdListener implements AdListeners.VideoAdListener {

    /**
     * Null until set, and every callback checks it before forwarding.
     */
    private AdListeners.VideoAdListener forwardListener;

    public ForwardingAdListener setForwardListener(AdListeners.VideoAdListener listener) {
        this.forwardListener = listener;
        return this;
    }

    @Override
    public void onAdShow() {
        if (forwardListener != null) {
            forwardListener.onAdShow();
        }
    }

    @Override
    public void onClick() {
        if (forwardListener != null) {
            forwardListener.onClick();
        }
    }

    @Override
    public void onClosed() {
        if (forwardListener != null) {
            forwardListener.onClosed();
        }
    }

    @Override
    public void onError(int errCode, String msg) {
        if (forwardListener != null) {
            forwardListener.onError(errCode, msg);
        }
    }

    @Override
    public void onLoaded(View adView) {
        if (forwardListener != null) {
            forwardListener.onLoaded(adView);
        }
    }
}
