package app.client.modules.start.screens.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.media.ChannelHelper;

import app.ui.ActivityNavigator;
import app.client.modules.feature.home.screen.tasks.MainActivity;

/**
 * Entry screen with no UI of its own. It forwards straight to MainActivity and then removes
 * itself.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Build the next activity's intent from the launch intent
        Intent intent = ActivityNavigator.copyBundleExtras(getIntent(), new Intent(this, MainActivity.class));
        startActivity(intent);

        // finishAffinity also closes every activity below this one in the task that shares its
        // affinity. finish closes only this screen. Either way, MainActivity was started first, so
        // it is the one left showing.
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
