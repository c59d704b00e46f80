package app.media;

import android.view.View;

// Where FocusChangeHandler hands a view's focus change; the first commit gives the change no further use.
public final class FocusDispatcher {

    private FocusDispatcher() {
    }

    public static void dispatch(View view, boolean hasFocus) {
    }
}
