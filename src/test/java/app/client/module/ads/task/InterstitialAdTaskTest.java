/*
 * Drives the two ad task types under Robolectric. Each test builds the task on a fresh
 * BaseActivity with a new TaskQueue and a slot name, gives it a completion action, starts it, and
 * idles the main looper so the ad dialog can appear. Both tests close the ad through the same
 * positional child of the dialog's content and expect the completion action to fire only after
 * that close. The interstitial test also checks that a shared rate counter rises by one per show
 * and that the same slot is refused right after.
 */
package app.client.module.ads.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.candroidire.projects.ctsknow.ScreenText;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.client.core.widget.chart.TaskQueue;
import app.ui.ConfigKeys;
import app.weather.module.base.activity.BaseActivity;
import lifecycle.AdUtils;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTaskTest {
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void theInterstitialShowsOnceLoadedAndItsCloseCompletesTheTask() {
        BaseActivity<?> screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Read before the task runs, so the check below compares against whatever count earlier
        // shows left rather than a fixed value.
        int shownBefore = ConfigKeys.RateLimiter.getCount();
        InterstitialAdTask task = new InterstitialAdTask(screen, new TaskQueue(), "interstitial");
        // A one-element array lets the lambda set a flag that a plain local could not be assigned
        // from inside it.
        boolean[] completed = {false};
        task.setAction(() -> completed[0] = true);
        task.start();
        // Posted main-thread work, including the load and show, runs only when the looper is
        // idled; without this no dialog would exist yet.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(ScreenText.of(ad.getWindow().getDecorView()).contains("Ad"));
        assertEquals(shownBefore + 1, ConfigKeys.RateLimiter.getCount());
        assertFalse(completed[0]);

        // The close control is found by position, as child 1 of the content view's first child, so
        // a layout change that moves it breaks both tests.
        ViewGroup content = ad.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(completed[0]);
        // Immediately after one counted show, asking to show the same slot again must return
        // false.
        assertFalse(AdUtils.showInterstitial(screen, "interstitial"));
    }

    @Test
    public void theFullScreenVideoShowsOnceLoadedAndIsNoLongerShowingOnceClosed() {
        BaseActivity<?> screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FullScreenAdTask task = new FullScreenAdTask(screen, new TaskQueue(), "full_video");
        boolean[] completed = {false};
        task.setAction(() -> completed[0] = true);
        task.start();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The task's own state must report showing while the dialog is up and turn false after the
        // close.
        assertTrue(task.getAdState().showing);

        ViewGroup content = ad.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(task.getAdState().showing);
        assertTrue(completed[0]);
    }
}
