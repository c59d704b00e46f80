package shared;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.ViewFactory;

/** The feed card's content (app.views.FeedView): the ad's image across the width, its text below. */
public class FeedDefaultLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        return BannerDefaultLayout.build(context, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
