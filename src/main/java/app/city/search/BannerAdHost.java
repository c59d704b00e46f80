/*
 * Wraps the FrameLayout an ad view is put in, with helpers to post work to it, swap in a loaded ad
 * view and empty it.
 */
package app.city.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.Action;

/** The banner slot of the city manager: the container a loaded ad goes in. */
class BannerAdHost {
    final FrameLayout container;

    BannerAdHost(FrameLayout container) {
        this.container = container;
    }

    void post(Action action) {
        // Runs the action on the UI thread once the container's queue reaches it.
        container.post(action::call);
    }

    static void attachView(BannerAdHost host, View view) {
        host.container.removeAllViews();
        // Any earlier view is removed first, so one ad shows at a time, full width and wrapped
        // height.
        host.container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        host.container.setVisibility(View.VISIBLE);
    }

    static void reset(BannerAdHost host) {
        // Empties the slot but leaves its visibility as it was.
        host.container.removeAllViews();
    }
}
