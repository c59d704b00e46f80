// Stand-in for Baidu Mobads' NativeResponse: one feed ad; the view registered for it reports its exposure
// (when attached) and its clicks.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface NativeResponse {
    void registerViewForInteraction(View view, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdUnionClick();

        void onADExposed();

        void onAdClick();

        void onADExposureFailed(int reason);

        void onADStatusChanged();
    }
}
