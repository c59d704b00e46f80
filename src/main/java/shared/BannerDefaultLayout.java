/*
 * Builds the ad item views of the default cards in code. build makes a padded LinearLayout in the
 * orientation it is given. Inside it goes an ImageView laid out by the caller's params, then a
 * wrap-content TextView, and each view gets a fixed resource id. createView uses build for a
 * horizontal row with a 40dp square image, and dp turns every size here into pixels for the
 * screen's density.
 */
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

/** The banner card's content (app.views.BannerView): the ad's icon and its text in a row. */
public class BannerDefaultLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        // 40dp becomes pixels for this screen, for example 80 at density 2.0.
        int size = dp(context, 40);
        return build(context, LinearLayout.HORIZONTAL, new LinearLayout.LayoutParams(size, size));
    }

    /** The ad item layout of the default cards: the ad's image, laid out by imageParams, then its text. */
    static LinearLayout build(Context context, int orientation, LinearLayout.LayoutParams imageParams) {
        int padding = dp(context, 8);
        LinearLayout layout = new LinearLayout(context);
        // The layout, image and text are found by these ids elsewhere, so the ids must stay as
        // they are.
        layout.setId(R.id.layout_element_ad_item);
        layout.setOrientation(orientation);
        layout.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(context);
        image.setId(R.id.element_iv_icon);
        image.setAdjustViewBounds(true);
        image.setLayoutParams(imageParams);
        layout.addView(image);
        TextView desc = new TextView(context);
        desc.setId(R.id.element_tv_desc);
        desc.setPadding(padding, 0, padding, 0);
        layout.addView(desc, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * The cast drops the fraction instead of rounding: 8dp at density 1.5 gives 12, but 3dp at 1.5
     * gives 4 rather than 5.
     */
    static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
