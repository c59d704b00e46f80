package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import app.res.ResourceIds;

public class NativeAdViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        context.getResources();
        FrameLayout container = new NativeAdContainer(context);
        container.setTag(ResourceIds.id.x2c_rootview_width, -1);
        container.setTag(ResourceIds.id.x2c_rootview_height, -1);
        container.setId(ResourceIds.id.element_layout_qq_ad_container);
        View mediaView = new AdContentViewFactory().createAdView(context);
        mediaView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        container.addView(mediaView);
        return container;
    }
}
