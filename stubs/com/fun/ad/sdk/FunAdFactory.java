// Stand-in for the Fun ad SDK's FunAdFactory: every load answers, on the main thread, that the slot's ad has
// loaded; showing it puts a plain grey view with the word "Ad" in the container and reports it shown; a tap
// reports a click; after 5 seconds (a splash ad's countdown) it reports the ad closed. destroyAd drops it.
package com.fun.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import standin.AdPlaceholder;

public class FunAdFactory {
    private static final long COUNTDOWN_MILLIS = 5_000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> closing = new HashMap<>();

    FunAdFactory() {
    }

    public void loadAd(Context context, FunAdSlot slot, FunAdLoadListener listener) {
        main.post(() -> listener.OooO00o(slot.getSid()));
    }

    public boolean showAd(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener) {
        TextView ad = AdPlaceholder.view(activity);
        ad.setOnClickListener(v -> listener.OooO00o(sid));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.OooO0Oo(sid);
        Runnable close = () -> {
            closing.remove(sid);
            listener.OooO0O0(sid);
        };
        destroyAd(sid);
        closing.put(sid, close);
        main.postDelayed(close, COUNTDOWN_MILLIS);
        return true;
    }

    public void destroyAd(String sid) {
        Runnable close = closing.remove(sid);
        if (close != null) {
            main.removeCallbacks(close);
        }
    }
}
