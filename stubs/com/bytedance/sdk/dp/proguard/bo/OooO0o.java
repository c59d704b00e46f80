// Stand-in for an internal class of the Pangle content (DP) SDK (obfuscated name): its toast, shown here
// as a plain Android toast of the message, at the gravity and offsets given.
package com.bytedance.sdk.dp.proguard.bo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class OooO0o {
    private static Toast shown;
    private final Context context;
    private String message;
    private int duration;
    private int gravity;
    private int xOffset;
    private int yOffset;
    private boolean placed;

    private OooO0o(Context context) {
        this.context = context;
    }

    /** A toast for the context. */
    public static OooO0o OooO00o(Context context) {
        return new OooO0o(context);
    }

    /** Cancels the toast shown. */
    public static void OooO0O0(Activity activity) {
        if (shown != null) {
            shown.cancel();
            shown = null;
        }
    }

    /** The view the toast belongs to. */
    public OooO0o b(View anchor) {
        return this;
    }

    /** The message, for the text view of the given id. */
    public OooO0o a(int textViewId, String message) {
        this.message = message;
        return this;
    }

    /** How long it shows, in ms. */
    public OooO0o b(int durationMs) {
        this.duration = durationMs;
        return this;
    }

    /** Where it shows. */
    public OooO0o OooO00o(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.placed = true;
        return this;
    }

    /** Shows it. */
    public void c() {
        Toast toast = Toast.makeText(context, message, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (placed) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
        shown = toast;
    }
}
