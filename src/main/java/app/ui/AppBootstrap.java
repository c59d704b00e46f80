/*
 * Startup hook whose one step is initializing ErrorLogger with the given context.
 */
package app.ui;

import android.content.Context;

/**
 * Application startup hook.
 */
public class AppBootstrap {

    public static final void initialize(Context context) {
        ErrorLogger.init(context);
    }
}
