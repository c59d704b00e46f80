// Stand-in for Baidu Mobads' XAdNativeResponse: the placeholder feed ad. Its view reports the exposure when
// attached to a window, and each click on the ad inside it (the SDK's own views take the clicks).
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

public class XAdNativeResponse implements NativeResponse {

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        View ad = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? ((ViewGroup) view).getChildAt(0) : view;
        ad.setOnClickListener(v -> listener.onAdClick());
    }
}
