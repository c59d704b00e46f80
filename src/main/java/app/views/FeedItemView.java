package app.views;

import android.content.Context;

/** The feed ad card as FeedView.newInstance names it: FeedView itself. */
public class FeedItemView extends FeedView {
    public FeedItemView(Context context, int adType) {
        super(context, adType);
    }
}
