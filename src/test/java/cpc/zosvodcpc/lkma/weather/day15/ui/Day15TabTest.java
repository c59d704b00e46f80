/*
 * Opens the 15-day tab in the running app at a fixed location and checks that its fifteen pages
 * follow the selected city's daily forecast, using the text of the page on screen. open15Days is
 * the shared start. page and shownPage pick the page that is on screen. highAndLow formats a day's
 * temperatures as a page's head shows them, so a page can be matched to its day by text.
 */
package cpc.zosvodcpc.lkma.weather.day15.ui;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.ScreenText;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.client.common.widget.timeline.City;
import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.fetch.policy.WeatherManager;
import app.jalvatia.CityViewModel;
import app.map.data.WeatherData;
import app.ui.ActivityNavigator;
import app.ui.TabSource;

@RunWith(RobolectricTestRunner.class)
public class Day15TabTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        AppRunner.locate(30.2592, 120.1301);
    }

    private static CityViewModel cities(MainActivity main) {
        return new ViewModelProvider(main).get(CityViewModel.class);
    }

    private static WeatherData weather(MainActivity main) {
        // This is null until the selected city's answer has arrived, so callers await it before
        // reading the daily items.
        return cities(main).selectedCity.getValue().getLocation().getValue();
    }

    /** The high and low the shown page gives, as the day's head writes them. */
    private static String highAndLow(MainActivity main, WeatherData.BeanDaily.BeanItem day) {
        return main.getString(R.string.day_temperature, day.getTemperatureMax(), day.getTemperatureMin());
    }

    private static MainActivity open15Days() throws Exception {
        MainActivity main = AppRunner.launch();
        await(() -> weather(main) != null);
        main.findViewById(R.id.view_15Day).performClick();
        ViewPager pager = main.findViewById(R.id.pager);
        // Right after the tab click the pager may not exist yet or may have no adapter, so both
        // are checked before the count of 15.
        await(() -> pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 15);
        return main;
    }

    private static List<String> page(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // ViewPager lays pages side by side and scrolls by offset, so the page on screen is
            // the child whose left edge equals scrollX; with pages 720 px apart, page 2 is the
            // child at left 1440.
            if (child.getLeft() == pager.getScrollX()) {
                return ScreenText.of(child);
            }
        }
        // Before layout no child matches, and the empty list lets the waiting caller try again.
        return List.of();
    }

    @Test
    public void thePagesAreTheLocatedCitysDaysOpeningOnToday() throws Exception {
        MainActivity main = open15Days();
        ViewPager pager = main.findViewById(R.id.pager);
        WeatherData.BeanDaily.BeanItem today = weather(main).getDaily().getItem().get(pager.getCurrentItem());
        // The current item's day must be today by TabSource's count, so the pager opens on today's
        // page.
        assertEquals(TabSource.Companion.current(), TabSource.Companion.dayOf(today.getTime()));
        await(() -> page(main).contains(highAndLow(main, today)));
    }

    @Test
    public void anotherCityChangesTheDays() throws Exception {
        MainActivity main = open15Days();
        WeatherManager.Companion.getInstanceLazy().updateCity(new City("230103", "黑龙江省", "哈尔滨市", "南岗区", 45.76, 126.67), false);
        cities(main).flush();
        // The test waits for the second city in the list before choosing index 1, and then waits
        // for its weather by adcode, so the day is read from the new city's forecast.
        await(() -> cities(main).cityList.getValue().size() == 2);
        cities(main).selectCity(1);
        await(() -> weather(main) != null && "230103".equals(weather(main).getLocation().getAdcode()));
        ViewPager pager = main.findViewById(R.id.pager);
        WeatherData.BeanDaily.BeanItem day = weather(main).getDaily().getItem().get(pager.getCurrentItem());
        await(() -> page(main).contains(highAndLow(main, day)));
    }

    @Test
    public void aDayOnTheBusOpensItsPage() throws Exception {
        MainActivity main = open15Days();
        WeatherData.BeanDaily.BeanItem last = weather(main).getDaily().getItem().get(14);
        // Posting the last day's timestamp is expected to move the pager to item 14 and set the
        // view model's tab index to match.
        ActivityNavigator.postTimestamp(last.getTime());
        ViewPager pager = main.findViewById(R.id.pager);
        await(() -> pager.getCurrentItem() == 14);
        await(() -> page(main).contains(highAndLow(main, last)));
        assertEquals(14, cities(main).tabIndex.getValue().intValue());
    }

    @Test
    public void aPageEndsWithItsAdPlaceholder() throws Exception {
        MainActivity main = open15Days();
        ViewPager pager = main.findViewById(R.id.pager);
        await(() -> shownPage(pager) != null);
        RecyclerView day = shownPage(pager);
        // The placeholder is the list's last item, so it is laid out only after scrolling to it.
        day.scrollToPosition(day.getAdapter().getItemCount() - 1);
        await(() -> page(main).contains("Ad"));
    }

    private static RecyclerView shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Uses the same on-screen test as page, but only a RecyclerView child counts.
            if (child.getLeft() == pager.getScrollX() && child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        return null;
    }
}
