package app.common.lib.account.auth.core;

import android.app.Application;

import app.ui.ErrorLogger;

/** The application as the place where the app's unexpected errors end up. */
public abstract class ErrorHandler extends Application {
    private static ErrorHandler instance;

    public static ErrorHandler getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Records that a part of the app failed to start. */
    public void reportError() {
        ErrorLogger.error(new IllegalStateException("a part of the app failed to start"));
    }
}
