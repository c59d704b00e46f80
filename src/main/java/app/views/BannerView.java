package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import shared.BannerDefaultLayout;
import shared.BannerPrimaryLayout;
import shared.BannerSecondaryLayout;

public class BannerView extends BaseCardView {

    public BannerView(Context paramContext, int paramInt) {
        super(paramContext, paramInt);
    }

    @Keep
    public static BannerView newInstance(Context paramContext, int paramInt) {
        return new BannerView(paramContext, paramInt);
    }

    @Override
    public View createContentView(Context paramContext, int paramInt) {
        if (1 == paramInt)
            return new BannerPrimaryLayout().createView(paramContext);
        else if (7 == paramInt)
            return new BannerSecondaryLayout().createView(paramContext);
        else
            return new BannerDefaultLayout().createView(paramContext);
    }

    public String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public BannerView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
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
