// Stand-in for Pangle's TTNativeExpressAd: the ad is a plain grey view with the word "Ad", of the slot's
// size; render, show (when the view is attached) and click are reported to the interaction listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import standin.AdPlaceholder;

public class TTNativeExpressAd {
    private final TextView view;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        widthDp = slot.getExpressViewAcceptedWidth();
        heightDp = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight()
                : widthDp > 0 ? widthDp * 0.15f : 50f;
        float density = context.getResources().getDisplayMetrics().density;
        view = AdPlaceholder.view(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? Math.round(widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(heightDp * density)));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 0);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The banner's rotation period; the placeholder does not rotate. */
    public void setSlideIntervalTime(int millis) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /** The listener of the app downloads an ad offers; the placeholder offers none. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRenderSuccess(view, widthDp, heightDp);
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
