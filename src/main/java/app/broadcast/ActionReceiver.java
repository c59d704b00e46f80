package app.broadcast;

import android.content.Intent;

/** The screen broadcasts the app listens for. */
public final class ActionReceiver {
    public static final String SCREEN_OFF_ACTION = Intent.ACTION_SCREEN_OFF;
    public static final String SCREEN_ON_ACTION = Intent.ACTION_SCREEN_ON;

    private ActionReceiver() {
    }
}
