/*
 * Robolectric test that launching the app at a set location makes AdIdProvider fetch an AdConfig
 * from the server of the StandIn rule. Each id in it must equal StandInServer.adId for the app's
 * package and the slot's name. The test also checks the show-ad switch and the shortcut accessors.
 */
package app.binding;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.core.feature.use.config.AdConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdIdProviderTest {
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void theStartLoadsTheAdIdsTheServerComputesForTheApp() throws Exception {
        // A fixed latitude and longitude are set before launch.
        AppRunner.locate(30.2592, 120.1301);
        MainActivity main = AppRunner.launch();
        // The config arrives asynchronously, so await polls until it is set.
        await(() -> AdIdProvider.getAdConfig() != null);

        String app = main.getPackageName();
        AdConfig config = AdIdProvider.getAdConfig();
        assertEquals(StandInServer.adId(app, "full_video"), config.getAdFullVideoId());
        assertEquals(StandInServer.adId(app, "reality_full_video"), config.getRealityAdFullVideoId());
        assertEquals(StandInServer.adId(app, "result_native"), config.getResultNativeId());
        assertTrue(config.isShowAd());
        // The shortcut accessor must give the same full_video id as the config field.
        assertEquals(StandInServer.adId(app, "full_video"), AdIdProvider.getFullVideoAdId());
        assertTrue(AdIdProvider.isVideoAdEnabled());
    }
}
