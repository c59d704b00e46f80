package app.core.common.views;

import android.app.Activity;

/** Opens the feed behind a tapped entry ad; the feed is the Kuaishou SDK's page, which is not served, so none opens. */
public final class Navigator {
    private Navigator() {
    }

    public static void openFeed(Activity activity, String tag) {
    }
}
