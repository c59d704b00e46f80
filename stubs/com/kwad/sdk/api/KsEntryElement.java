// Stand-in for Kuaishou's (kwad) KsEntryElement: its entry view is a plain grey view with the word "Ad"; a tap on
// it is a feed click at position 0.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import standin.AdPlaceholder;

public class KsEntryElement {
    private final KsScene scene;

    KsEntryElement(KsScene scene) {
        this.scene = scene;
    }

    public View getEntryView(Context context, OnFeedClickListener listener) {
        TextView ad = AdPlaceholder.view(context);
        ad.setMinimumWidth(scene.getWidth());
        ad.setOnClickListener(v -> listener.handleFeedClick(0, 0, v));
        return ad;
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int position, int type, View view);
    }
}
