/*
 * Robolectric test that BannerAdManager.loadBanner delivers a banner view to its callback, that
 * the view shows "Ad" once added to the activity's container, and that the callback then sees the
 * show and a click. Events go into a list so their order can be checked.
 */
package app.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.candroidire.projects.ctsknow.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

    @Test
    public void theBannerLoadsShowsAndReportsItsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();
        // The numeric arguments are 360, 0 and 30 and the flag is true; this callback is
        // AdActionHooks.BannerCallback, whose exposure method is onShow.
        new BannerAdManager(activity).loadBanner(activity, StringDecoder.decode(""), 360, 0, 30, true, new AdActionHooks.BannerCallback() {
            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onShow(Object info) {
                events.add("shown");
            }

            @Override
            public void onLoaded(View view) {
                events.add("loaded");
                container.addView(view);
            }
        });
        // Posted callbacks run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Ad"), ScreenText.of(container));
        // Unlike the feed ad, the click lands on the banner view itself, the container's first
        // child.
        container.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "shown", "click"), events);
    }
}
