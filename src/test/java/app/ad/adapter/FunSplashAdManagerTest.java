package app.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.candroidire.projects.ctsknow.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class FunSplashAdManagerTest {

    @Test
    public void theSplashShowsItsPlaceholderWhenReadyAndSkipsWhenItsTimeIsUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        FunSplashAdManager splash = new FunSplashAdManager();
        List<String> events = new ArrayList<>();
        splash.load(activity, StringDecoder.decode(""), new AdActionHooks.SplashCallback() {
            @Override
            public void onReady(int seconds, Object info) {
                events.add("ready " + seconds);
                splash.show(container, null);
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdSkip() {
                events.add("skip");
            }

            @Override
            public void onShow(Object info) {
                events.add("shown");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready 5", "shown"), events);
        assertEquals(List.of("Ad"), ScreenText.of(container));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("ready 5", "shown", "skip"), events);
    }
}
