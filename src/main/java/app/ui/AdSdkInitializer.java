package app.ui;

import android.app.Application;

/** Starts the ad SDKs once for the app (their stand-ins need no set-up beyond the application). */
public class AdSdkInitializer {
    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();
    private Application application;

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Application application) {
        this.application = application;
    }

    /** An app an ad offered has downloaded; the stand-in ads offer none. */
    public void onDownloadFinished(String appName, String fileName) {
    }

    /** An app an ad offered is installed. */
    public void onInstalled(String appName) {
    }
}
