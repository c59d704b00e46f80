package app.launch.config;

import android.app.Application;

import app.core.base.common.fix.util.AppContextHolder;
import app.home.MmkvStore;
import app.lifecycle.listener.LocationProviderHolder;
import app.ui.AppBootstrap;

/** The app's Application: runs the start-up calls the app's code has. */
public class PermissionState extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        AppBootstrap.initialize(this);
        MmkvStore.init(this);
        LocationProviderHolder.Companion.getInstance().initialize();
    }
}
