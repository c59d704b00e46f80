package shared;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.ViewFactory;

/** The native ad card's content (app.views.NativeAdView): the ad's image and its text beside it. */
public class NativeAdDefaultLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        int size = BannerDefaultLayout.dp(context, 80);
        return BannerDefaultLayout.build(context, LinearLayout.HORIZONTAL, new LinearLayout.LayoutParams(size, size));
    }
}
