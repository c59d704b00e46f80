package shared;

import android.content.Context;
import android.view.View;

import com.candroidire.projects.ctsknow.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import app.ui.ViewFactory;

/** The content of app.views.NativeAdView for a GDT ad (type 1): NativeAdDefaultLayout's content in GDT's container. */
public class NativeAdPrimaryLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        NativeAdContainer container = new NativeAdContainer(context);
        container.setId(R.id.element_layout_qq_ad_container);
        container.addView(new NativeAdDefaultLayout().createView(context));
        return container;
    }
}
