package shared;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.candroidire.projects.ctsknow.R;

import app.ui.ViewFactory;

/** The native ad card's content (app.views.NativeAdView): the ad's image and its text beside it. */
public class NativeAdDefaultLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setId(R.id.layout_element_ad_item);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(context);
        image.setId(R.id.element_iv_icon);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        layout.addView(image);
        TextView desc = new TextView(context);
        desc.setId(R.id.element_tv_desc);
        desc.setPadding(padding, 0, padding, 0);
        layout.addView(desc, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
