/*
 * Robolectric test that a feed ad loaded through BaiduFeedLoader reaches the callback, shows the
 * text "Ad" once its view is attached to the activity's container, and then reports exposure and a
 * click in that order. The callback records every event in a list, and onLoaded is where the ad
 * view enters the container.
 */
package app.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
public class BaiduFeedLoaderTest {

    @Test
    public void theFeedAdLoadsIsExposedWhenShownAndReportsItsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();
        // The slot id comes from StringDecoder; both size arguments are 0f and the flag is false.
        new BaiduFeedLoader(activity).loadFeedAd(activity, StringDecoder.decode(""), false, 0f, 0f, new AdCallbacks.BannerCallback() {
            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onExposed(Object info) {
                events.add("exposed");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onLoaded(View view) {
                events.add("loaded");
                // Attaching the view here is what lets it be shown, and so exposed, once the
                // looper runs.
                container.addView(view);
            }
        });
        // Idling the main looper runs the posted work, so the load and exposure callbacks fire
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Ad"), ScreenText.of(container));
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        // The click went to the first child inside the ad view, not to the ad view itself, and the
        // expected order is loaded, then exposed, then click.
        assertEquals(List.of("loaded", "exposed", "click"), events);
    }
}
