// Part of the ad SDK stand-ins: the plain placeholder they show in place of an ad, a grey view with the word
// "Ad", and the full-screen form of it with a close button ("×").
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    private AdPlaceholder() {
    }

    public static TextView view(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        ad.setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
        return ad;
    }

    /** The full-screen ad, not yet shown: a tap on the ad goes to onAdClick, the close button dismisses it. */
    public static Dialog fullScreen(Activity activity, View.OnClickListener onAdClick) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout screen = new FrameLayout(activity);
        TextView ad = view(activity);
        ad.setOnClickListener(onAdClick);
        screen.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(24);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> dialog.dismiss());
        screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(screen);
        return dialog;
    }
}
