package common;

/** Listener of one full-screen ad (interstitial, full-screen or reward video); each event does nothing unless overridden. */
public class BaseAdListener {

    /** The ad is ready to show. */
    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdShow() {
    }

    /** The shown ad has closed. */
    public void onAdDismiss() {
    }

    public void onError(int code, String message) {
    }
}
