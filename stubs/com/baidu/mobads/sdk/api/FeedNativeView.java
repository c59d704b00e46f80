// Stand-in for Baidu Mobads' FeedNativeView: shows the feed ad as a plain grey view with the word "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FeedNativeView extends FrameLayout {

    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        ad.setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
        float density = getResources().getDisplayMetrics().density;
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(90 * density)));
    }
}
