/*
 * Launch screen that plays a splash ad and then hands off to MainActivity. onCreate builds a bare
 * FrameLayout and starts loading the ad. The callback shows the ad in that container when it is
 * ready. An error or a skip leads to openMain, which releases the ad manager, starts MainActivity
 * with the launch intent's extras and closes this screen.
 */
package app.client.modules.start.screens.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.ad.adapter.AdActionHooks;
import app.ad.adapter.FunSplashAdManager;
import app.ad.adapter.SdkConfigManager;

import app.media.ChannelHelper;

import app.ui.ActivityNavigator;
import app.client.modules.feature.home.screen.tasks.MainActivity;

/**
 * Entry screen: it shows the splash ad (FunSplashAdManager), then forwards to MainActivity and removes
 * itself. A failed ad forwards at once.
 */
public class SplashActivity extends Activity {
    /**
     * One manager per activity instance; load, show and release all go through this same object.
     */
    private final FunSplashAdManager splashAd = new FunSplashAdManager();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code rather than from a layout. It is both the content view and the parent the
        // ad is shown into.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // The splash placement id comes from the SDK configuration. The callbacks arrive later,
        // after onCreate returns.
        splashAd.load(this, SdkConfigManager.getInstance(this).getConfig().getSplashId(), new AdActionHooks.SplashCallback() {
            @Override
            public void onReady(int seconds, Object info) {
                // The seconds and info values are ignored, and the ad is shown into the container
                // with a null second argument.
                splashAd.show(container, null);
            }

            @Override
            public void onError(int code, String message) {
                // The code and message are not used; any load or show error forwards at once.
                openMain();
            }

            // Does nothing, so a click alone never leaves this screen.
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
                openMain();
            }

            @Override
            public void onShow(Object info) {
            }
        });
    }

    private void openMain() {
        // Both onError and onAdSkip can reach here. Once finish has run, a second call returns
        // early, so MainActivity is not started twice and release is not repeated.
        if (isFinishing()) {
            return;
        }
        splashAd.release();
        // Build the next activity's intent from the launch intent
        Intent intent = ActivityNavigator.copyBundleExtras(getIntent(), new Intent(this, MainActivity.class));
        startActivity(intent);

        // For the special channel, finishAffinity also closes activities below this one in the
        // task that share its affinity. Otherwise only this screen is closed.
        if ( ChannelHelper.isSpecialChannel() ) {
            finishAffinity();
        } else {
            finish();
        }
    }

    public void spinWait34() {
        for (int i = 0; i < 34; i++) {
        }
    }

    public void spinWait32() {
        for (int i = 0; i < 32; i++) {
        }
    }

    public void spinWait61() {
        for (int i = 0; i < 61; i++) {
        }
    }

    public void spinWait27() {
        for (int i = 0; i < 27; i++) {
        }
    }
    public String mirrorSimpleName() {
        echoSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String echoSimpleName() {
        mirrorSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String getDoubledName() {
        mirrorSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String repeatedSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String doubledSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
}
