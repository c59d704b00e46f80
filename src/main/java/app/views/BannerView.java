/*
 * Banner card view that picks its content layout from an ad type code: 1 selects the primary
 * layout, 7 the secondary one, and any other value the default.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import shared.BannerDefaultLayout;
import shared.BannerPrimaryLayout;
import shared.BannerSecondaryLayout;

public class BannerView extends BaseCardView {

    public BannerView(Context context, int adType) {
        super(context, adType);
    }

    @Keep
    public static BannerView newInstance(Context context, int adType) {
        return new BannerView(context, adType);
    }

    @Override
    public View createContentView(Context context, int adType) {
        // For example adType 3 or 0 falls through to BannerDefaultLayout; a new layout object is
        // created on every call.
        if (1 == adType)
            return new BannerPrimaryLayout().createView(context);
        else if (7 == adType)
            return new BannerSecondaryLayout().createView(context);
        else
            return new BannerDefaultLayout().createView(context);
    }

    public String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void countTo11() {
        for (int i = 0; i < 11; i++) {}
    }

    public void countTo96() {
        for (int i = 0; i < 96; i++) {}
    }

    public void countTo85() {
        for (int i = 0; i < 85; i++) {}
    }

}
