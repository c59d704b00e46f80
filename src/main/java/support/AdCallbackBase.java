package support;

import android.view.View;

/** Listener of one ad: the ad layer calls it as the ad loads and as it is clicked. */
public abstract class AdCallbackBase {

    /** The ad has loaded and shows in {@code adView}. */
    public void onLoaded(View adView) {
        onLoaded();
    }

    public void onLoaded() {
    }

    public void onClick() {
    }
}
