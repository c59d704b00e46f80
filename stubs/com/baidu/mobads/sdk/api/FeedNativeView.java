// Stand-in for Baidu Mobads' FeedNativeView: shows the feed ad as a plain grey view with the word "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.AdPlaceholder;

public class FeedNativeView extends FrameLayout {

    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
        removeAllViews();
        TextView ad = AdPlaceholder.view(getContext());
        float density = getResources().getDisplayMetrics().density;
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(90 * density)));
    }
}
