/*
 * Builds a NativeAdContainer frame with a fixed id and size tags. Inside it, it places one media
 * view from AdContentViewFactory at full width and content height.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import com.candroidire.projects.ctsknow.R;

public class NativeAdViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        FrameLayout container = new NativeAdContainer(context);
        // Width and height are stored only as view tags; no layout params are set on the container
        // here.
        container.setTag(R.id.x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setTag(R.id.x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setId(R.id.element_layout_qq_ad_container);
        View mediaView = new AdContentViewFactory().createAdView(context);
        mediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(mediaView);
        return container;
    }
}
