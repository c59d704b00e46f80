/*
 * Binds a Pangle feed ad that has no image to an AdItemView inside a live Robolectric activity. It
 * then checks that the icon falls back to the ad_logo_csj drawable, and that the listener hears a
 * show and then a click.
 */
package app.ui.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.candroidire.projects.ctsknow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ad.adapter.AdActionHooks;
import app.ui.AdData;
import app.ui.AdMaterial;
import app.ui.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AdItemViewTest {

    @Test
    public void aPangleAdWithoutImageShowsItsLogoAndReportsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();
        AdItemView item = new AdItemView(activity, 0);
        // Each callback adds a tag to events, so the last assertion checks both which callbacks
        // ran and in what order.
        item.setAdListener(new AdActionHooks.Listener() {
            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }
        });
        item.bindAd(activity, StringDecoder.decode(""), new AdData(0, "title", "desc", new AdMaterial(null, null, new TTFeedAd())));
        container.addView(item.adView);

        assertEquals(R.drawable.ad_logo_csj, shadowOf(item.iconView.getDrawable()).getCreatedFromResId());
        item.iconView.performClick();
        // List equality is exact, so the test fails on any error entry, on a repeated show, or on
        // a click before the show.
        assertEquals(List.of("show", "click"), events);
    }
}
