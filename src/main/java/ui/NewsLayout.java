/*
 * Builds the news page's view tree in code. It is a full-size RelativeLayout holding three
 * children that are found by id. The first is a no-data image, hidden, centered horizontally and
 * 120dp down. The second is a progress bar centered in the parent, and the third is a full-size
 * frame that receives the news page. Children are added in that order, so later ones draw over
 * earlier ones.
 */
package ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.core.main.res.R;
import app.ui.ViewFactory;

/** The news page's view, built in code: the "no data" image (hidden), the loading circle, the page's place. */
public class NewsLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources resources = context.getResources();
        RelativeLayout rootView = new RelativeLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView noData = new ImageView(context);
        RelativeLayout.LayoutParams noDataParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        noData.setId(R.id.i_iv_no_data);
        noDataParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The cast drops the fraction: 120dp at density 2.75 gives 330 pixels.
        noDataParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, resources.getDisplayMetrics());
        noData.setImageResource(R.drawable.i_ic_no_data);
        // GONE takes up no space, so the image neither shows nor affects layout until it is made
        // visible.
        noData.setVisibility(View.GONE);
        rootView.addView(noData, noDataParams);

        ProgressBar loading = new ProgressBar(context);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loading.setId(R.id.i_pb_loading);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootView.addView(loading, loadingParams);

        FrameLayout news = new FrameLayout(context);
        news.setId(R.id.i_layout_news);
        // Added last at full size, the frame lies over the image and the progress bar; they show
        // through only where its content leaves them uncovered.
        rootView.addView(news, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootView;
    }
}
