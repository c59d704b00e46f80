package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.candroidire.projects.ctsknow.R;

/** The content of a GDT native ad (NativeAdViewFactory): the ad item with its image across the width. */
public class AdContentViewFactory {
    public View createAdView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(R.id.layout_element_ad_item);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.element_iv_icon);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(imageView);
        return layout;
    }
}
