/*
 * Native ad card view whose content layout depends on an ad type code: 1 selects the primary
 * layout, 7 the secondary, and every other value the default. A kept static factory and two
 * constructors create it, and three helpers each return the runtime class name written twice.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import shared.NativeAdDefaultLayout;
import shared.NativeAdPrimaryLayout;
import shared.NativeAdSecondaryLayout;

public class NativeAdView extends BaseCardView {

    public NativeAdView(Context context, int adType) {
        super(context, adType);
    }

    @Keep
    public static NativeAdView newInstance(Context context, int adType) {
        return new NativeAdView(context, adType);
    }

    @Override
    public View createContentView(Context context, int adType) {
        // Only the exact values 1 and 7 are special, so adType 0, 2 or -1 all reach
        // NativeAdDefaultLayout.
        if (1 == adType)
            return new NativeAdPrimaryLayout().createView(context);
        else if (7 == adType)
            return new NativeAdSecondaryLayout().createView(context);
        else
            return new NativeAdDefaultLayout().createView(context);
    }

    /**
     * Chains to repeatedSimpleName, then simpleNameTwice, discarding their results; each returns
     * NativeAdViewNativeAdView.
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

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
