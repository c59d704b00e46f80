/*
 * A single shared instance turns a tap into a call of the given Callback; it ignores the view, and
 * a null callback does nothing.
 */
package app.drag;

import android.view.View;
import app.ui.Callback;

// CallbackClickListener's click: the tap calls the callback.
public final class ClickDispatcher {
    public static final ClickDispatcher INSTANCE = new ClickDispatcher();

    private ClickDispatcher() {
    }

    public void dispatchClick(Callback callback, View view) {
        if (callback != null) {
            callback.call();
        }
    }
}
