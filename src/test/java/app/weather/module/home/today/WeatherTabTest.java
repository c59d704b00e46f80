/*
 * Drives the whole app from its launcher through AppRunner, with the StandIn rule answering
 * requests and the device set to one fixed position before each test. Each test reads state from
 * the activity's CityViewModel and visible text from ScreenText, and uses await where an answer
 * comes from the network. Together the tests cover the located city's current weather, a page for
 * each added city, the trend chart's link to the 15-day tab, the head's links to the detail and
 * covid screens, the location dialog across recreation, and the page with the server gone.
 */
package app.weather.module.home.today;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.client.common.widget.timeline.City;
import app.client.core.widget.chart.WeatherChartView;
import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.feature.home.weather.OpenLocationDialog;
import app.fetch.policy.WeatherManager;
import app.home.CovidActivity;
import app.jalvatia.CityViewModel;
import app.ui.ConfigKeys;
import core.feature.main.ui.callback.WeatherDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        AppRunner.locate(30.2592, 120.1301);
    }

    private static List<String> screen(MainActivity main) {
        return ScreenText.of(main.getWindow().getDecorView());
    }

    /**
     * A ViewModelProvider scoped to the activity returns the same CityViewModel the screen holds,
     * so the tests read and change the state the UI shows.
     */
    private static CityViewModel cities(MainActivity main) {
        return new ViewModelProvider(main).get(CityViewModel.class);
    }

    @Test
    public void theLocatedCityShowsItsWeatherNowAndItsHours() throws Exception {
        MainActivity main = AppRunner.launch();
        // The location's weather value is null until the server's answer is in, and reading
        // realtime before then would throw.
        await(() -> cities(main).selectedCity.getValue().getLocation().getValue() != null);
        int now = cities(main).selectedCity.getValue().getLocation().getValue().getRealtime().getTemperature();
        List<String> texts = screen(main);
        // Position 0 is checked, not just presence, because the district name must be the first
        // visible text.
        assertEquals("西湖区", texts.get(0));
        assertTrue(texts.toString(), texts.contains(now + "°"));
        assertTrue(texts.contains("现在"));
    }

    @Test
    public void anAddedCityGetsAPage() throws Exception {
        MainActivity main = AppRunner.launch();
        WeatherManager.Companion.getInstanceLazy().updateCity(new City("110101", "北京市", "北京市", "东城区", 39.93, 116.42), false);
        // After flush the pager is expected to grow to two pages, one per city, and choosing page
        // 1 must make the new city the selected one.
        cities(main).flush();
        ViewPager pager = main.findViewById(R.id.weather_pager);
        await(() -> pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        await(() -> screen(main).contains("东城区"));
        assertEquals("东城区", cities(main).selectedCity.getValue().getCity().getDistrict());
    }

    @Test
    public void tappingATrendDayOpensThe15DayTab() throws Exception {
        MainActivity main = AppRunner.launch();
        await(() -> cities(main).selectedCity.getValue().getLocation().getValue() != null);
        // The page's list is scrolled to position 2 so that the chart is laid out and shown, which
        // find needs before it will return it.
        find(main.findViewById(R.id.weather_pager), RecyclerView.class).scrollToPosition(2);
        await(() -> find(main.findViewById(R.id.weather_pager), WeatherChartView.class) != null);
        WeatherChartView chart = find(main.findViewById(R.id.weather_pager), WeatherChartView.class);
        // The tap lands at five twelfths of the width and half the height; for a 720 px wide
        // chart, x is 720 / 12 * 5 = 300.
        float x = chart.getWidth() / 12f * 5, y = chart.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A DOWN and then an UP at the same point 50 ms later form a tap, and the test passes once
        // the 15-day tab becomes selected.
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> main.findViewById(R.id.view_15Day).isSelected());
    }

    @Test
    public void theHeadOpensTheWeatherDetailAndTheCovidFiguresWithTheirBanner() throws Exception {
        MainActivity main = AppRunner.launch();
        await(() -> screen(main).contains("疫情实时数据"));
        find(main.findViewById(R.id.weather_pager), R.id.weather_now).performClick();
        // getNextStartedActivity takes started intents in order, so each click is checked against
        // the one intent it started.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), detail.getComponent().getClassName());

        find(main.findViewById(R.id.weather_pager), R.id.weather_covid).performClick();
        Intent covid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CovidActivity.class.getName(), covid.getComponent().getClassName());
        // the banner's flag (on unless set off) has a hidden key, the one MMKV slot the start also writes other values to
        ConfigKeys.FeatureFlags.setBaseEnabled(true);
        CovidActivity figures = Robolectric.buildActivity(CovidActivity.class, covid).setup().get();
        RecyclerView list = figures.findViewById(R.id.rv_covid);
        // The covid list is awaited until it has eight rows before the ad banner is checked.
        await(() -> list.getAdapter().getItemCount() == 8);
        await(() -> ScreenText.of(figures.findViewById(R.id.fl_ad_covid19)).contains("Ad"));
    }

    @Test
    public void theOpenLocationDialogOutlivesARotation() throws Exception {
        MainActivity main = AppRunner.launch();
        // With fine location denied, tapping the district name is what brings up the
        // OpenLocationDialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ScreenText.find(main.getWindow().getDecorView(), "西湖区").performClick();
        // recreate rebuilds the shown activity as a rotation would, so the dialog is looked up
        // among the new activity's fragments.
        MainActivity turned = (MainActivity) AppRunner.shown.recreate().get();
        OpenLocationDialog dialog = (OpenLocationDialog) turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OpenLocationDialog).findFirst().get();
        dialog.getDialog().findViewById(R.id.tv_open_location).performClick();
        // The activity the dialog's button started is answered with RESULT_CANCELED, after which
        // the dialog is expected to leave.
        shadowOf(turned).receiveResult(shadowOf(turned).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        await(() -> !dialog.isAdded());
        // the recreated screen shows the privacy notice again (its first-run flag is the shared hidden slot); closing the screen closes it, whose static "shown" the next start reads
        AppRunner.shown.pause().stop().destroy();
    }

    @Test
    public void withoutTheServerThePageShowsNoWeather() throws Exception {
        // The server is stopped before launch, so weather requests get no answer; the district
        // still shows, but the hourly label does not.
        server.stop();
        MainActivity main = AppRunner.launch();
        List<String> texts = screen(main);
        assertEquals("西湖区", texts.get(0));
        assertFalse(texts.contains("现在"));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first shown view
     * of the type, or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches each page of the pager in child order and returns the first shown match, since
     * every page holds views with the same ids; the cast fails for a view that is not a ViewPager.
     */
    private static View find(View pager, int id) {
        ViewPager weather = (ViewPager) pager;
        for (int i = 0; i < weather.getChildCount(); i++) {
            View view = weather.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
