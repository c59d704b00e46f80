// Stand-in for Kuaishou's (kwad) KsEntryElement: its entry view is a plain grey view with the word "Ad"; a tap on
// it is a feed click at position 0.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsEntryElement {
    private final KsScene scene;

    KsEntryElement(KsScene scene) {
        this.scene = scene;
    }

    public View getEntryView(Context context, OnFeedClickListener listener) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        ad.setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
        ad.setMinimumWidth(scene.getWidth());
        ad.setOnClickListener(v -> listener.handleFeedClick(0, 0, v));
        return ad;
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int position, int type, View view);
    }
}
