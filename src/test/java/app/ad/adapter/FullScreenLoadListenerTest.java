/*
 * Robolectric tests of how FullScreenLoadListener handles a load result. A playable video gives
 * loaded then shown. An unplayable one gives loaded, then after one second of main-looper time an
 * error, with the ad cleared from the loader. An empty list goes straight to an error. The videos
 * are anonymous KsFullScreenVideoAd objects whose isAdEnable returns the flag given to video.
 */
package app.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenLoadListenerTest {
    /**
     * JUnit builds a new test instance per method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private final AdCallbacks.ExpressCallback callback = new AdCallbacks.ExpressCallback() {
        @Override
        public void onError(int code, String message) {
            events.add("error " + code);
        }

        @Override
        public void onLoaded() {
            events.add("loaded");
        }

        @Override
        public void onShown() {
            events.add("shown");
        }
    };

    /**
     * Only isAdEnable and setFullScreenVideoAdInteractionListener are overridden; the listener is
     * dropped, so no interaction event is ever sent.
     */
    private static KsFullScreenVideoAd video(boolean playable) {
        return new KsFullScreenVideoAd() {
            @Override
            public boolean isAdEnable() {
                return playable;
            }

            @Override
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            }
        };
    }

    @Test
    public void aPlayableVideoIsLoadedAndShown() {
        new FullScreenLoadListener(new FullScreenAdLoader(), callback).onFullScreenVideoAdLoad(List.of(video(true)));
        // Both events happen synchronously inside onFullScreenVideoAdLoad, with no looper idling.
        assertEquals(List.of("loaded", "shown"), events);
    }

    @Test
    public void aVideoStillNotPlayableAfterASecondTakesTheErrorPath() {
        FullScreenAdLoader loader = new FullScreenAdLoader();
        new FullScreenLoadListener(loader, callback).onFullScreenVideoAdLoad(List.of(video(false)));
        // Advancing the main looper one second runs the delayed recheck; the video still answers
        // false, so the error follows loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("loaded", "error " + Integer.MIN_VALUE), events);
        // getAd is a static accessor taking the loader, and null shows the stored ad was dropped.
        assertNull(FullScreenAdLoader.getAd(loader));
    }

    @Test
    public void noVideoTakesTheErrorPath() {
        new FullScreenLoadListener(new FullScreenAdLoader(), callback).onFullScreenVideoAdLoad(List.of());
        // With an empty list no loaded event comes before the error.
        assertEquals(List.of("error " + Integer.MIN_VALUE), events);
    }
}
