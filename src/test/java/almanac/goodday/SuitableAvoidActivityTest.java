/*
 * Runs the good-day finder under Robolectric. Setup opens the almanac tab and picks today's
 * keyword with the most suitable days this month. It taps that keyword's chip and builds
 * SuitableAvoidActivity from the intent the tap started. Expected days come straight from the
 * lunar calendar library and are compared with the rows of the day list. The tests cover switching
 * between suitable and avoid, a switch made before loading, locked rows that only a long enough
 * reward video unlocks, keywords posted on the EventBus, and a video asked for during a preload.
 */
package almanac.goodday;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.ScreenText;
import com.candroidire.projects.ctsknow.StandIn;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.calendar.almanac.event.bus.message.KeywordEvent;
import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.ui.AdRewardVideoHelper;

@RunWith(RobolectricTestRunner.class)
public class SuitableAvoidActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    private ActivityController<SuitableAvoidActivity> finder;
    private String keyword;

    @Before
    public void setUp() throws Exception {
        AppRunner.locate(30.2592, 120.1301);
        MainActivity main = AppRunner.launch();
        main.findViewById(R.id.view_Almanac).performClick();
        // The chips are looked up only once the suitable box is on screen.
        await(() -> main.findViewById(R.id.almanac_suitable_items) != null && main.findViewById(R.id.almanac_suitable_items).isShown());
        // Today's item that the most days of this month are suitable for.
        Lunar today = Lunar.fromDate(new Date());
        // A LinkedHashSet joins today's suitable and avoid items without duplicates; get below
        // assumes at least one item.
        Set<String> items = new LinkedHashSet<>(today.getDayYi());
        items.addAll(today.getDayJi());
        // The comparator subtracts counts, so a keyword with 5 suitable days beats one with 2 by
        // 3; a long list makes the lock test less likely to be skipped.
        keyword = items.stream().max((a, b) -> days(a, true).size() - days(b, true).size()).get();
        // The keyword may come from either list, so both boxes are searched.
        chip(main.findViewById(R.id.almanac_suitable_items), main.findViewById(R.id.almanac_avoid_items)).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(keyword, intent.getStringExtra("good_day_detail"));
        // The finder is built from the same intent, so it opens just as it would after the tap.
        finder = Robolectric.buildActivity(SuitableAvoidActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        finder.pause().stop().destroy();
    }

    @Test
    public void theFinderListsTheDaysSuitableOrToAvoidForTheKeyword() {
        List<Calendar> suitable = days(keyword, true);
        assertListed(suitable);
        // The header must name the keyword and the count, for example "5天" for five suitable days.
        assertTrue(text(R.id.day_text).contains(keyword) && text(R.id.day_text).contains(suitable.size() + "天"));

        finder.get().findViewById(R.id.switch_avoid).performClick();
        List<Calendar> avoid = days(keyword, false);
        assertListed(avoid);
        // With no avoid days, the header shows the fixed no-days word instead of a count.
        assertTrue(text(R.id.day_text).contains(keyword) && text(R.id.day_text).contains(avoid.isEmpty() ? "没有" : avoid.size() + "天"));

        finder.get().findViewById(R.id.switch_suitable).performClick();
        assertListed(suitable);
        // Back on suitable, the first row shows its good-time part again.
        assertTrue(row(0).findViewById(R.id.ll_good_time).isShown());
    }

    @Test
    public void aSwitchBeforeTheDaysHaveLoadedIsKept() {
        // Only created, not started, so the switch is clicked before any days load; the avoid
        // choice must survive loading.
        ActivityController<SuitableAvoidActivity> early = Robolectric.buildActivity(SuitableAvoidActivity.class, finder.getIntent()).create();
        early.get().findViewById(R.id.switch_avoid).performClick();
        early.start().resume().visible();
        await(() -> ((TextView) early.get().findViewById(R.id.day_text)).getText().toString().contains(keyword));
        assertEquals(days(keyword, false).size(), ((RecyclerView) early.get().findViewById(R.id.day_list)).getAdapter().getItemCount());
        early.pause().stop().destroy();
    }

    @Test
    public void theLockedDaysUnlockAfterTheRewardVideoOnly() {
        // Row 3 exists only with more than three suitable days; otherwise the test is skipped.
        assumeTrue(days(keyword, true).size() > 3);
        assertListed(days(keyword, true));
        // Index 3 is the first row past the three free ones, so it starts locked.
        assertTrue(locked(3));

        // Three seconds of play is too short, so the row stays locked; sixteen seconds unlocks it.
        watchTheVideo(Duration.ofSeconds(3));
        assertTrue(locked(3));

        watchTheVideo(Duration.ofSeconds(16));
        await(() -> !locked(3));
        // Once unlocked, row 3 shows the fourth day's date and the reward bar hides.
        assertEquals(date(days(keyword, true).get(3)), ((TextView) row(3).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, finder.get().findViewById(R.id.recommend_bar).getVisibility());
    }

    @Test
    public void aKeywordOnTheBusIsSelectedOrPutFirst() {
        assertListed(days(keyword, true));
        EventBus.getDefault().post(new KeywordEvent<>(KeywordEvent.EventType.GOOD_DAY_KEYWORD_CALL_BACK, "沐浴"));
        await(() -> text(R.id.day_text).contains("沐浴"));
        RecyclerView keywords = finder.get().findViewById(R.id.keyword_list);
        // Rows bind only after layout, so the test waits for position 0 to have a holder.
        await(() -> keywords.findViewHolderForAdapterPosition(0) != null);
        TextView first = keywords.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_key_name);
        assertEquals("沐浴", first.getText().toString());
        assertTrue(first.isSelected());

        EventBus.getDefault().post(new KeywordEvent<>(KeywordEvent.EventType.GOOD_DAY_KEYWORD_CALL_BACK, GoodDayCache.keywords.get(1)));
        await(() -> text(R.id.day_text).contains(GoodDayCache.keywords.get(1)));
        // The first posted keyword was put in front, making the count the cache plus one. The
        // second is already in the cache, so it is only selected and the count stays the same.
        assertEquals(GoodDayCache.keywords.size() + 1, keywords.getAdapter().getItemCount());
    }

    @Test
    public void aShowAskedDuringAPreloadShowsTheVideoOnceItLoads() {
        // The show is asked for right after construction, while the load may still run; the test
        // passes once a shown dialog offers a close button.
        new AdRewardVideoHelper(finder.get(), "505001", keyword, true, null).showForKey(keyword);
        await(() -> close(ShadowDialog.getLatestDialog()) != null);
    }

    /** The days of this month whose suitable (or avoid) items hold the keyword. */
    private static List<Calendar> days(String keyword, boolean suitable) {
        List<Calendar> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Starts at day 1 and adds a day each pass until the month changes. Calendar months count
        // from 0, hence the plus one for Solar.fromYmd.
        for (int month = day.get(Calendar.MONTH); day.get(Calendar.MONTH) == month; day.add(Calendar.DAY_OF_MONTH, 1)) {
            Lunar lunar = Solar.fromYmd(day.get(Calendar.YEAR), month + 1, day.get(Calendar.DAY_OF_MONTH)).getLunar();
            if ((suitable ? lunar.getDayYi() : lunar.getDayJi()).contains(keyword)) {
                // A copy is kept because day keeps changing.
                days.add((Calendar) day.clone());
            }
        }
        return days;
    }

    private static String date(Calendar day) {
        // Year, month plus one and day are zero-padded with slashes. Locale.ROOT keeps the digits
        // ASCII.
        return String.format(Locale.ROOT, "%04d/%02d/%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    /** The list holds the days; the first three (free) rows show their dates. */
    private void assertListed(List<Calendar> days) {
        RecyclerView list = finder.get().findViewById(R.id.day_list);
        // Waits until the count matches and, when there are days, row 0 is bound. Only the first
        // three rows are compared because later rows may be locked.
        await(() -> list.getAdapter().getItemCount() == days.size() && (days.isEmpty() || row(0) != null));
        for (int i = 0; i < Math.min(3, days.size()); i++) {
            assertEquals(date(days.get(i)), ((TextView) row(i).findViewById(R.id.tv_date)).getText().toString());
        }
    }

    private View row(int position) {
        RecyclerView list = finder.get().findViewById(R.id.day_list);
        // A row off screen has no holder, so the list scrolls to it and the looper is drained to
        // lay it out; null means it is still not laid out.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.findViewHolderForAdapterPosition(position) == null ? null : list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean locked(int position) {
        await(() -> row(position) != null);
        // A row counts as locked while its blurred background shows and its real content does not.
        return row(position).findViewById(R.id.rl_blur_bg).isShown() && !row(position).findViewById(R.id.rl_real_container).isShown();
    }

    /** Taps the reward button, lets the video play for the time given, then closes it. */
    private void watchTheVideo(Duration played) {
        await(() -> finder.get().findViewById(R.id.recommend_bar).isShown());
        finder.get().findViewById(R.id.recommend_button).performClick();
        // The video dialog counts as up once a showing dialog has a close button.
        await(() -> close(ShadowDialog.getLatestDialog()) != null);
        Dialog video = ShadowDialog.getLatestDialog();
        // Moves the clock by the play time before closing, so the length played decides whether
        // the reward is granted.
        shadowOf(Looper.getMainLooper()).idleFor(played);
        close(video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View close(Dialog dialog) {
        // Returns the close button, the view with text "×", in a showing dialog, or null for a
        // missing or hidden one.
        return dialog == null || !dialog.isShowing() ? null : ScreenText.find(dialog.getWindow().getDecorView(), "×");
    }

    private View chip(View... boxes) {
        for (View box : boxes) {
            View chip = ScreenText.find(box, keyword);
            if (chip != null) {
                return chip;
            }
        }
        // Fails when neither box holds a chip with the keyword's text.
        throw new AssertionError("no chip " + keyword);
    }

    private String text(int id) {
        return ((TextView) finder.get().findViewById(id)).getText().toString();
    }
}
