/*
 * Feed card view that picks its content from an ad type: 1 gives FeedPrimaryLayout, 7
 * FeedSecondaryLayout, and any other value FeedDefaultLayout.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import shared.FeedDefaultLayout;
import shared.FeedPrimaryLayout;
import shared.FeedSecondaryLayout;

public class FeedView extends BaseCardView {
    public FeedView(Context context, int adType) {
        super(context, adType);
    }

    /**
     * Kept through code shrinking so the factory stays available; it builds a FeedItemView from
     * the same two arguments.
     */
    @Keep
    public static FeedItemView newInstance(Context context, int adType) {
        return new FeedItemView(context, adType);
    }

    @Override
    public View createContentView(Context context, int adType) {
        // Each call creates a fresh layout object and view; adType 7 builds the secondary layout,
        // adType 2 the default.
        if (1 == adType)
            return new FeedPrimaryLayout().createView(context);
        else if (7 == adType)
            return new FeedSecondaryLayout().createView(context);
        else
            return new FeedDefaultLayout().createView(context);
    }

    /**
     * Calls repeatedSimpleName first and ignores its result; both return FeedViewFeedView for a
     * plain FeedView.
     */
    public String doubledSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public FeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void countTo83() {
        for (int i = 0; i < 83; i++) {}
    }
}
