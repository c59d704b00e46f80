/*
 * Checks the side push ad against its feature flag. With the extra flag turned on before start,
 * the ad view becomes visible with ad text and turns invisible once six seconds of looper time
 * pass; with the flag left unset, the container has no children and stays invisible.
 */
package app.client.modules.feature.home.screen.tasks;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.ScreenText;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ui.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class PushAdTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        AppRunner.locate(30.2592, 120.1301);
    }

    @Test
    public void theSidePushAdSlidesInWhenItsFlagIsOnAndOutAfterItsTimer() throws Exception {
        // Set before the app starts so it is already in place when the launch reads it.
        ConfigKeys.FeatureFlags.setExtraEnabled(true);
        // the ad slides in while the start's wait (5 s of the app's time) runs: the time stands still here
        MainActivity main = (MainActivity) AppRunner.startApp();
        View ad = main.findViewById(R.id.sideslip_PushAd);
        await(() -> ad.getVisibility() == View.VISIBLE);
        assertTrue(ScreenText.of(ad).contains("Ad"));
        // Advances the main looper's clock by 6 s so the ad's hide timer fires without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.INVISIBLE, ad.getVisibility());
    }

    @Test
    public void theSidePushAdStaysOutWhenItsFlagIsOff() throws Exception {
        MainActivity main = AppRunner.launch();
        ViewGroup ad = main.findViewById(R.id.sideslip_PushAd);
        // No children shows the ad was never put into the container, not merely hidden.
        assertEquals(0, ad.getChildCount());
        assertEquals(View.INVISIBLE, ad.getVisibility());
    }
}
