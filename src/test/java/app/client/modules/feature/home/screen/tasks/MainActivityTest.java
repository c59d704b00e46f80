/*
 * Covers the home screen's tab bar, the first-start privacy dialog, the back-press confirmation
 * and a posted timestamp that switches tabs. Each test sets a fixed location first, launches
 * MainActivity through AppRunner, and polls with StandIn.await wherever an effect arrives later
 * rather than asserting at once. The privacy test differs: it starts the app through startApp,
 * agrees, finishes that activity and resets ShadowDialog before a second launch, so only dialogs
 * from the second launch are inspected.
 */
package app.client.modules.feature.home.screen.tasks;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.ScreenText;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cpc.zosvodcpc.lkma.weather.day15.ui.Day15Fragment;
import app.ui.ActivityNavigator;
import app.ui.Clock;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        // Runs before every test, so each launch below starts with these coordinates already set.
        AppRunner.locate(30.2592, 120.1301);
    }

    @Test
    public void theTabBarShowsWeatherSelected() throws Exception {
        MainActivity main = AppRunner.launch();
        // The three tab labels are checked as visible window text, not by view id.
        assertTrue(ScreenText.of(main.getWindow().getDecorView()).containsAll(java.util.List.of("天气", "15日天气", "黄历")));
        assertTrue(main.findViewById(R.id.view_TabWeather).isSelected());
        assertEquals(View.GONE, main.findViewById(R.id.view_TabVideo).getVisibility());
        // Video and BXM tabs must be GONE, while the clean tab only has to be anything but GONE,
        // so INVISIBLE would still pass for it.
        assertEquals(View.GONE, main.findViewById(R.id.view_BXM).getVisibility());
        assertTrue(main.findViewById(R.id.view_TabClear).getVisibility() != View.GONE);
    }

    @Test
    public void tappingATabShowsItsPage() throws Exception {
        MainActivity main = AppRunner.launch();
        main.findViewById(R.id.view_15Day).performClick();
        // The page switch is not immediate, so the test waits until the visible fragment is a
        // Day15Fragment.
        await(() -> visible(main) instanceof Day15Fragment);
        assertTrue(main.findViewById(R.id.view_15Day).isSelected());
        assertTrue(!main.findViewById(R.id.view_TabWeather).isSelected());
    }

    /**
     * Returns the first visible fragment in the manager's order, or null when none is visible yet,
     * which keeps the await condition false instead of throwing.
     */
    private static Fragment visible(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void thePrivacyDialogShowsOnTheFirstStartOnly() throws Exception {
        MainActivity first = (MainActivity) AppRunner.startApp();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy.findViewById(R.id.view_Agree));
        privacy.findViewById(R.id.view_Agree).performClick();
        first.finish();

        // Clears recorded dialogs so getLatestDialog below reflects only the second launch;
        // otherwise the earlier privacy dialog would still be returned.
        ShadowDialog.reset();
        MainActivity second = AppRunner.launch();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Either no dialog or a dialog without the agree button passes, so other start-up dialogs
        // do not fail the test.
        assertTrue(shown == null || shown.findViewById(R.id.view_Agree) == null);
        assertTrue(second.findViewById(R.id.view_TabWeather).isSelected());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = AppRunner.launch();
        main.onBackPressed();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_Ok) != null);
        Dialog exit = ShadowDialog.getLatestDialog();
        // Back alone must not finish the activity; only the confirmation's OK button does.
        assertTrue(!main.isFinishing());
        exit.findViewById(R.id.view_Ok).performClick();
        await(main::isFinishing);
    }

    @Test
    public void aDayOnTheBusOpensThe15DayTab() throws Exception {
        MainActivity main = AppRunner.launch();
        // Posting the current time through ActivityNavigator should move the selection to the
        // 15-day tab; delivery is not immediate, hence the poll.
        ActivityNavigator.postTimestamp(Clock.INSTANCE.now());
        await(() -> main.findViewById(R.id.view_15Day).isSelected());
    }
}
