package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import shared.NativeAdDefaultLayout;
import shared.NativeAdPrimaryLayout;
import shared.NativeAdSecondaryLayout;

public class NativeAdView extends BaseCardView {

    public NativeAdView(Context paramContext, int paramInt) {
        super(paramContext, paramInt);
    }

    @Keep
    public static NativeAdView newInstance(Context paramContext, int paramInt) {
        return new NativeAdView(paramContext, paramInt);
    }

    @Override
    public View createContentView(Context paramContext, int paramInt) {
        if (1 == paramInt)
            return new NativeAdPrimaryLayout().createView(paramContext);
        else if (7 == paramInt)
            return new NativeAdSecondaryLayout().createView(paramContext);
        else
            return new NativeAdDefaultLayout().createView(paramContext);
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
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public NativeAdView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public void countTo33() {
        for (int i = 0; i < 33; i++) {}
    }

    public void countTo93() {
        for (int i = 0; i < 93; i++) {}
    }

    public void countTo55() {
        for (int i = 0; i < 55; i++) {}
    }

    public void countTo40() {
        for (int i = 0; i < 40; i++) {}
    }

    public void countTo49() {
        for (int i = 0; i < 49; i++) {}
    }

}
