/*
 * Checks the almanac tab against the lunar calendar library. setUp launches the home screen at a
 * fixed location, opens the almanac tab and waits until the lunar date view is shown. One test
 * compares today's lunar month and day, the day's GanZhi and the suitable and avoid lists with
 * what the library computes; the other taps a different day in the month grid with synthesized
 * touch events and waits until the page shows that day's lunar date and suitable items.
 */
package app.common.lib.feature.almanac.page;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.ScreenText;
import com.candroidire.projects.ctsknow.StandIn;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.cleaner.core.module.home.tools.common.MonthCalendarView;

@RunWith(RobolectricTestRunner.class)
public class AlmanacFragmentTest {
    @Rule
    public final StandIn server = new StandIn();

    /**
     * Assigned fresh in setUp for every test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRunner.locate(30.2592, 120.1301);
        main = AppRunner.launch();
        main.findViewById(R.id.view_Almanac).performClick();
        // Requires isShown as well as a non-null view, since the view can exist before the tab's
        // page is visible.
        await(() -> main.findViewById(R.id.almanac_lunar_date) != null && main.findViewById(R.id.almanac_lunar_date).isShown());
    }

    @Test
    public void theTabShowsTodaysAlmanac() {
        Lunar today = Lunar.fromDate(new Date());
        assertTrue(ScreenText.of(main.findViewById(R.id.almanac_lunar_date)).contains(today.getMonthInChinese() + "月" + today.getDayInChinese()));
        // Only the first text in the GanZhi view is matched, and by contains rather than equality.
        assertTrue(ScreenText.of(main.findViewById(R.id.almanac_ganzhi)).get(0).contains(today.getDayInGanZhi()));
        assertTrue(ScreenText.of(main.findViewById(R.id.almanac_suitable_items)).containsAll(today.getDayYi()));
        assertTrue(ScreenText.of(main.findViewById(R.id.almanac_avoid_items)).containsAll(today.getDayJi()));
    }

    @Test
    public void tappingAnotherDayShowsThatDay() {
        Calendar date = Calendar.getInstance();
        // Picks the 15th, or the 16th when today is the 15th, so the tap always changes the shown
        // day.
        int day = date.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15;
        date.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index from the grid's first cell, weeks starting on Sunday: weekday offset of the
        // 1st plus day - 1. Example: if the 1st is a Wednesday the offset is 3, so day 15 lands in
        // cell 17, row 2, column 3.
        int cell = date.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        MonthCalendarView calendar = main.findViewById(R.id.almanac_calendar);
        // A short idle lets layout finish so the week rows have real sizes and positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Week rows are read from child 1 onward, skipping child 0.
        View week = calendar.getChildAt(1 + cell / 7);
        // x is the column's center: in a 700 px row each column is 100 px, so column 3 gives 100 *
        // 3.5 = 350.
        float x = week.getWidth() / 7f * (cell % 7 + 0.5f);
        // y is the row's vertical center in the calendar's own coordinates.
        float y = week.getTop() + week.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap the view can handle as a
        // click.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        // Solar takes 1-based months while Calendar.MONTH is 0-based, hence the + 1.
        Lunar other = Solar.fromYmd(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, day).getLunar();
        await(() -> ((TextView) main.findViewById(R.id.almanac_lunar_date)).getText().toString()
                .equals(other.getMonthInChinese() + "月" + other.getDayInChinese()));
        assertTrue(ScreenText.of(main.findViewById(R.id.almanac_suitable_items)).containsAll(other.getDayYi()));
    }
}
