/*
 * Runs the clean tab on the main screen under Robolectric. It launches MainActivity at a fixed
 * location and makes the window visible so the tab's animation can run. It then restarts the
 * sequence and steps the main looper in 100 ms slices until the text moves from the found-junk
 * message to the clean-now prompt. Clicking the tab must then start RealityActivity and hide the
 * tab, and the tab must stay hidden after the shown activity pauses and resumes.
 */
package almanac.goodday;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.clean.core.ui.RealityActivity;
import app.client.modules.feature.home.screen.tasks.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CleanTabViewTest {
    @Rule
    public final StandIn server = new StandIn();

    /** The window shows, as on a phone (Robolectric keeps it hidden, and Lottie plays only in a shown window). */
    private static void showWindow(Activity activity) {
        // Calls hidden framework methods by reflection: the view root is told the app is visible,
        // then the looper is drained so the change takes effect.
        Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theButtonFindsJunkThenAsksToCleanAndOpensJunkCleaning() throws Exception {
        AppRunner.locate(30.2592, 120.1301);
        MainActivity main = AppRunner.launch();
        showWindow(main);
        CleanTabView tab = main.findViewById(R.id.view_CleanTabAnimationView);
        TextView info = tab.findViewById(R.id.view_CleanInfo);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.restartSequence();
        assertEquals("发现大量垃圾", info.getText().toString());
        await(() -> {
            // Each poll moves the clock 100 ms forward so the sequence's timed steps run; idle
            // alone would not advance time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "立即清理".equals(info.getText().toString());
        });

        tab.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The click must open RealityActivity, the junk-cleaning screen.
        assertEquals(RealityActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(View.GONE, tab.getVisibility());
        AppRunner.shown.pause().resume();
        assertEquals(View.GONE, tab.getVisibility());
    }
}
