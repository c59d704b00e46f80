package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** An ad card: holds the content view its subclass builds for the ad type it is made for. */
public abstract class BaseCardView extends FrameLayout {

    public BaseCardView(Context context, int adType) {
        super(context);
        addView(createContentView(context, adType));
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract View createContentView(Context context, int adType);
}
