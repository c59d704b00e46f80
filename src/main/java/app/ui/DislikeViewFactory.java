/*
 * Builds a small ad layout in code: a full-width RelativeLayout holding a FrameLayout slot with id
 * layout_element and a 13dp dislike icon pinned to the top right. The frame is inset 4dp from the
 * top and right, so the icon overlaps its top right corner.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.res.AdResources;

public class DislikeViewFactory implements ViewFactory {
    @Override
    public View createView(Context ctx){
        Resources res = ctx.getResources();
        RelativeLayout rootview_1 = new RelativeLayout(ctx);
        // The root gets no LayoutParams; its intended width and height are kept as tags under
        // these ids instead.
        rootview_1.setTag(AdResources.id.x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        rootview_1.setTag(AdResources.id.x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout fl_manager = new FrameLayout(ctx);
        RelativeLayout.LayoutParams fl_managerLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fl_manager.setId(AdResources.id.layout_element);
        // applyDimension turns dp into pixels for the display density, and the cast truncates. For
        // example, 4dp at density 2.625 gives 10.5, which is stored as 10.
        fl_managerLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, res.getDisplayMetrics());
        fl_managerLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, res.getDisplayMetrics());
        fl_manager.setLayoutParams(fl_managerLayoutParams);
        rootview_1.addView(fl_manager);
        ImageView iv_dislike = new ImageView(ctx);
        RelativeLayout.LayoutParams iv_dislikeLayoutParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, res.getDisplayMetrics()));
        iv_dislike.setId(AdResources.id.i_iv_dislike);
        // Only a right-alignment rule is set, so RelativeLayout places the icon at the top by
        // default.
        iv_dislikeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        iv_dislike.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_dislike.setImageResource(AdResources.drawable.ic_dislike);
        iv_dislike.setLayoutParams(iv_dislikeLayoutParams);
        // Added after the frame, so it is drawn above the frame where the two overlap.
        rootview_1.addView(iv_dislike);
        return rootview_1;
    }
}
