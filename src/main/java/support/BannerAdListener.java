package support;

import android.view.View;
import android.view.ViewGroup;

/** Puts a banner ad, once it has loaded, into the given container. */
public class BannerAdListener extends AdCallbackBase {
    private final ViewGroup container;

    public BannerAdListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onLoaded(View adView) {
        container.removeAllViews();
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onLoaded(adView);
    }
}
