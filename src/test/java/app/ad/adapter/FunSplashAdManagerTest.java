/*
 * Robolectric test of the app's launch screen. It resolves the launcher activity from the package
 * manager's launch intent and checks that the screen shows "Ad" and starts nothing yet. It then
 * advances the main looper five seconds and checks that MainActivity has been started and the
 * splash is finishing.
 */
package app.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.candroidire.projects.ctsknow.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.client.modules.feature.home.screen.tasks.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FunSplashAdManagerTest {

    @Test
    public void theLauncherScreenShowsTheSplashAdAndOpensTheWeatherWhenItsTimeIsUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is found at runtime from the launch intent, so the test follows
        // whichever activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Ad"), ScreenText.of(splash.findViewById(android.R.id.content)));
        // Nothing started yet shows the next screen waits on a timer rather than opening at once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Five seconds of looper time is all the test grants, so the splash's timer must fire
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
