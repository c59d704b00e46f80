package app.ui;

import support.AdCallbackBase;

/** An ad listener with no-op show, close and error hooks, over AdCallbackBase so that AdUtils takes it. */
public class SimpleAdListener extends AdCallbackBase {

    public void onAdShow() {
    }

    public void onClosed() {
    }

    public void onError(int code, String message) {
    }
}
