/*
 * Builds, in code rather than from XML, a full-size RelativeLayout with three overlapping
 * children: a no-data image, a loading spinner and a video container. The image and spinner start
 * GONE. Callers find them by their resource ids and toggle visibility to show the empty or loading
 * state. The FrameLayout fills the whole area and is added last, so it draws above the other two.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import core.sdk.main.res.R;

public class EmptyStateViewFactory implements ViewFactory
{
    @Override
    public View createView(Context context)
    {
        Resources resources = context.getResources();
        RelativeLayout rootView = new RelativeLayout(context);

        // The root has no parent and no LayoutParams yet, so its intended MATCH_PARENT width and
        // height are recorded as view tags under these ids.
        rootView.setTag(R.id.x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setTag(R.id.x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView ivNoData = new ImageView(context);
        RelativeLayout.LayoutParams ivNoDataLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ivNoData.setId(R.id.i_iv_no_data);
        ivNoDataLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // applyDimension converts 120dp to pixels for the current screen; at density 2.0 the image
        // sits 240 px below the top edge.
        ivNoDataLayoutParams.topMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                120,
                resources.getDisplayMetrics());

        ivNoData.setImageResource(R.drawable.drawableNoDataEmpty);
        ivNoData.setVisibility(View.GONE);
        ivNoData.setLayoutParams(ivNoDataLayoutParams);

        rootView.addView(ivNoData);

        ProgressBar pbLoading = new ProgressBar(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The spinner uses a custom indeterminate drawable instead of the platform's default
        // animation.
        pbLoading.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.drawableLoadingIcon));
        // A 20dp minimum in each direction, for example 60 px at density 3.0, sets a size floor
        // for the spinner.
        pbLoading.setMinimumWidth((int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics()));
        pbLoading.setMinimumHeight((int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics()));
        pbLoading.setId(R.id.i_pb_loading);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        pbLoading.setVisibility(View.GONE);
        pbLoading.setLayoutParams(layoutParams);

        rootView.addView(pbLoading);

        FrameLayout layoutVideo = new FrameLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // This id is how callers find the container and attach video content into it.
        layoutVideo.setId(R.id.i_layout_video);
        layoutVideo.setLayoutParams(relativeLayoutParams);

        rootView.addView(layoutVideo);

        return rootView;
    }
}
