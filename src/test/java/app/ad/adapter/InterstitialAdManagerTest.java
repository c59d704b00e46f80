/*
 * Robolectric test of InterstitialAdManager. show must return false before the load has been
 * delivered and true once the main looper has run it. The shown dialog must contain "Ad", and
 * tapping the second child of the dialog's first content child must produce a dismiss. The
 * recorded order is loaded, cached, shown, dismiss, so that tap yields no click event.
 */
package app.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.candroidire.projects.ctsknow.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @Test
    public void theInterstitialShowsOnceLoadedAndReportsItsClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager interstitial = new InterstitialAdManager(activity);
        List<String> events = new ArrayList<>();
        // The slot id comes from StringDecoder, and the callback records each event in the order
        // it arrives.
        interstitial.load(activity, StringDecoder.decode(""), new AdActionHooks.InterstitialCallback() {
            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onCached() {
                events.add("cached");
            }

            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }

            @Override
            public void onAdShow(GMAdEcpmInfo info) {
                events.add("shown");
            }
        });
        // Called before the looper runs, so no ad has been delivered yet and show returns false.
        assertFalse(interstitial.show(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial.show(activity));
        // getLatestDialog returns the dialog that the successful show opened.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ScreenText.of(ad.getWindow().getDecorView()).contains("Ad"));
        // The content view's first child holds the ad's controls, and its child at index 1 is
        // tapped next.
        ViewGroup screen = (ViewGroup) ad.findViewById(android.R.id.content);
        ((ViewGroup) screen.getChildAt(0)).getChildAt(1).performClick();
        // Idling again delivers the dismiss callback that the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "cached", "shown", "dismiss"), events);
    }
}
