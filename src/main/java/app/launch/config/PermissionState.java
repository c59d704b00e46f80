package app.launch.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ad.adapter.AdProviderManager;
import app.client.modules.start.screens.activity.splash.SplashActivity;
import app.common.lib.account.auth.core.ErrorHandler;
import app.core.base.common.fix.util.AppContextHolder;
import app.home.MmkvStore;
import app.lifecycle.listener.LocationProviderHolder;
import app.media.ChannelHelper;
import app.ui.AdInitConfig;
import app.ui.AppBootstrap;
import app.ui.TrackerFacade;
import cpc.zosvodcpc.lkma.weather.day15.ui.WeatherNotifier;
import support.AppState;

/** The app's Application: runs the start-up calls the app's code has, and holds the app-wide state. */
public class PermissionState extends ErrorHandler {
    /** The main thread, for work the app posts for later. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The screen the app starts with. */
    public static final Class<? extends Activity> entryActivity = SplashActivity.class;

    @Override
    public void onCreate() {
        super.onCreate();
        AppState.init(this);
        reinit();
        LocationProviderHolder.Companion.getInstance().initialize();
        WeatherNotifier.getInstance().init(this);
        TrackerFacade.init(this);
        TrackerFacade.setChannel(this, ChannelHelper.getChannel(this));
        TrackerFacade.startTracking(this);
        AdProviderManager.getInstance(this).init(this, new AdInitConfig());
    }

    /** Sets up the app's shared parts (again, after a part failed to start). */
    public void reinit() {
        AppContextHolder.init(this);
        AppBootstrap.initialize(this);
        MmkvStore.init(this);
    }

    /** The store-review build that hides the cleaner: not this build. */
    public static boolean isAuditMode() {
        return false;
    }

    /** The store build that leaves personalised recommendation out of Settings: not this build. */
    public static boolean hasPermission() {
        return false;
    }

    /** The main screen is gone: the work posted for it is dropped. */
    public static void reset() {
        handler.removeCallbacksAndMessages(null);
    }
}
