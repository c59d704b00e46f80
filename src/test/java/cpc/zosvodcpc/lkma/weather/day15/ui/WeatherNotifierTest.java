/*
 * Checks the weather notice the app posts when the user unlocks the phone, at a chosen local hour
 * and with a chosen time for the last notice. Each test launches the app first, then moves the
 * JVM's default time zone so the clock reads the wanted hour; tearDown restores the zone
 * afterwards. The morning test checks the notice's title, its tap target and the once-a-day limit,
 * and the evening test checks that a screen-on broadcast removes it.
 */
package cpc.zosvodcpc.lkma.weather.day15.ui;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import app.broadcast.ActionReceiver;
import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.home.MmkvStore;
import app.ui.TrackerFacade;

@RunWith(RobolectricTestRunner.class)
public class WeatherNotifierTest {
    private static final int NOTICE = 235522434;

    @Rule
    public final StandIn server = new StandIn();

    /**
     * Saved when the test is built so that tearDown can undo localHour, which changes the default
     * zone for the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        AppRunner.locate(30.2592, 120.1301);
        AppRunner.launch();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Puts the device in a zone where it is now {@code hour} o'clock. */
    private static void localHour(int hour) {
        // Picks the offset in -12..11 that turns the UTC hour into the wanted one. At 03 UTC, hour
        // 10 gives (10 - 3 + 12) mod 24 - 12 = 7. At 02 UTC, hour 20 gives (30 mod 24) - 12 = -6,
        // which is 20 o'clock the day before.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    }

    /** The user unlocks the phone; the last notice went out at {@code lastSent} (its keys are hidden and share one slot). */
    private static void userPresent(long lastSent) {
        MmkvStore.putString("", String.valueOf(lastSent));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TrackerFacade.Keys.primaryKey));
    }

    @Test
    public void theMorningNoticeGoesOutOnceADayAndOpensTheWeatherTab() throws Exception {
        localHour(10);
        // A last-sent time of 0 is far in the past, so today's notice is still due.
        userPresent(0);
        await(() -> shadowOf(notifications).getNotification(NOTICE) != null);
        Notification notice = shadowOf(notifications).getNotification(NOTICE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), notice.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The notice's tap must open MainActivity with its weather tab selected.
        assertTrue(main.findViewById(R.id.view_TabWeather).isSelected());

        notifications.cancelAll();
        // With the last notice sent just now, a second unlock on the same day must post nothing.
        userPresent(System.currentTimeMillis());
        // The real sleep gives work off the main thread time to run before the main looper is
        // moved two seconds ahead.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(notifications).getNotification(NOTICE));
    }

    @Test
    public void theEveningNoticeGoesOutAfterFourAndScreenOnTakesItBack() {
        localHour(20);
        userPresent(0);
        await(() -> shadowOf(notifications).getNotification(NOTICE) != null);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ActionReceiver.SCREEN_ON_ACTION));
        // Four seconds of main-looper time let the screen-on handling finish before the notice is
        // checked to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(notifications).getNotification(NOTICE));
    }
}
