// Stand-in for GroMore's (com.bytedance.msdk) GMNativeAd: the placeholder native ad, drawn in the app's views.
// Its container reports the show when attached to a window, each click or creative view the click.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GMNativeAd {
    private GMNativeAdListener listener;

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(v -> click());
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> click());
        }
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    private void click() {
        if (listener != null) listener.onAdClick();
    }
}
