// Stand-in for Tencent GDT's NativeUnifiedADData: the placeholder native ad, drawn in the app's views. Its
// container reports the exposure when attached to a window, each click view the click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    private NativeADEventListener listener;

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onADClicked();
            });
        }
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }
}
