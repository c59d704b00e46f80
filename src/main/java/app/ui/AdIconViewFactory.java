/*
 * Builds, in code, a wrap-content LinearLayout holding one ImageView for an ad icon, and returns
 * that root from createView.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.candroidire.projects.ctsknow.R;

public class AdIconViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources resources = context.getResources();
        LinearLayout layout = new LinearLayout(context);

        // The root's size goes into tags keyed by the x2c ids, not into layout params, because the
        // root has no parent here to supply params.
        layout.setTag(R.id.x2c_rootview_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setTag(R.id.x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);

        layout.setId(R.id.layout_element_ad_item);
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setId(R.id.element_iv_icon);
        // 120 dp is converted to pixels with the device density and truncated to int; at density
        // 2.0 the cap is 240 px, at 2.75 it is 330 px.
        imageView.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, resources.getDisplayMetrics()));
        imageView.setMaxHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, resources.getDisplayMetrics()));
        imageView.setLayoutParams(imageLp);

        layout.addView(imageView);
        return layout;
    }
}
