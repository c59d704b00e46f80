package app.ui;

import android.content.Context;

/** Starts the ad SDKs' own processes; their stand-ins run in the app's process, so there is none to start. */
public class ProcessStarter {
    private static final ProcessStarter INSTANCE = new ProcessStarter();

    public static ProcessStarter getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }
}
