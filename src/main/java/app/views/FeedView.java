package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import shared.FeedDefaultLayout;
import shared.FeedPrimaryLayout;
import shared.FeedSecondaryLayout;

public class FeedView extends BaseCardView {
    public FeedView(Context paramContext, int paramInt) {
        super(paramContext, paramInt);
    }

    @Keep
    public static FeedItemView newInstance(Context paramContext, int paramInt) {
        return new FeedItemView(paramContext, paramInt);
    }

    @Override
    public View createContentView(Context paramContext, int paramInt) {
        if (1 == paramInt)
            return new FeedPrimaryLayout().createView(paramContext);
        else if (7 == paramInt)
            return new FeedSecondaryLayout().createView(paramContext);
        else
            return new FeedDefaultLayout().createView(paramContext);
    }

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

    public FeedView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public void countTo83() {
        for (int i = 0; i < 83; i++) {}
    }
}
