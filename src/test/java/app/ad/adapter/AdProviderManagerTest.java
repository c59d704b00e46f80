/*
 * Robolectric tests of the ad layer's provider manager. The first test reads the shared
 * AdProviderManager instance and SdkConfig that application startup left behind and checks the
 * splash id against AdInitConfig. The second checks that a banner load for a channel with no
 * provider reports an error to the caller's callback. The third changes the shared SdkConfig, then
 * builds its own manager and checks that a feed id alone sets up a FeedProvider under key 4.
 */
package app.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.AdInitConfig;

@RunWith(RobolectricTestRunner.class)
public class AdProviderManagerTest {

    @Test
    public void theApplicationStartsTheAdLayerWithTheAppsSlotIds() {
        // The instance field is read directly rather than through getInstance, so this assertion
        // holds only if application startup created it.
        assertNotNull(AdProviderManager.instance);
        SdkConfig config = SdkConfigManager.getInstance(RuntimeEnvironment.getApplication()).getConfig();
        assertEquals(new AdInitConfig().getSplashId(), config.getSplashId());
        // the slot ids are hidden strings: none names a channel, so none is set up
        assertTrue(AdProviderManager.instance.providers.isEmpty());
    }

    @Test
    public void aLoadWithoutItsChannelTakesTheCallersErrorPath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] error = {0};
        // Key 2 is passed in the request, and the callback keeps only the error code, in a
        // one-element array so the anonymous class can write it.
        AdProviderManager.getInstance(activity).loadBannerAd(activity, new AdRequest.BannerRequest(2), new AdCallbacks.BannerCallback() {
            @Override
            public void onError(int code, String message) {
                error[0] = code;
            }

            @Override
            public void onExposed(Object info) {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onLoaded(View view) {
            }
        });
        // The code is read right after loadBannerAd returns, with no looper idling, so the error
        // path must run synchronously; a leftover 0 would mean onError never ran.
        assertEquals(Integer.MIN_VALUE, error[0]);
    }

    @Test
    public void aFeedIdAloneSetsUpTheFeedChannel() {
        SdkConfigManager.getInstance(RuntimeEnvironment.getApplication()).getConfig()
                .setProviderIds(null, null, null, null, "feed", null, null, null, null, null);
        AdProviderManager manager = new AdProviderManager(RuntimeEnvironment.getApplication());
        // Registering the "feed" id under key 4 is what the next line expects to find in providers
        // under the same key.
        manager.setAppId(RuntimeEnvironment.getApplication(), 4, "feed");
        assertTrue(manager.providers.get(4) instanceof FeedProvider);
    }
}
