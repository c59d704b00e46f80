/*
 * Robolectric tests of city management reached from the weather screen. Searching and picking two
 * cities adds two pages to the main pager, and deleting one removes its page. The search screen
 * shows an ad and a tip when nothing matches. Picking without a network shows a toast and keeps
 * the search open, and the settings entry opens SettingsActivity. Each test launches MainActivity
 * at a fixed location under the StandIn rule. Screens are opened by catching the intent a click
 * starts and building the target with Robolectric, so the main activity is paused and stopped by
 * hand and restarted when the flow returns.
 */
package app.city.search;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.jalvatia.CityViewModel;
import app.lifecycle.listener.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {
    @Rule
    public final StandIn server = new StandIn();

    private MainActivity main;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        AppRunner.locate(30.2592, 120.1301);
        main = AppRunner.launch();
        pager = main.findViewById(R.id.weather_pager);
        // Waiting until the entry is shown makes sure a page is laid out before any test clicks
        // it.
        await(() -> entry(R.id.weather_cities) != null);
    }

    @Test
    public void aSearchedCityGainsItsPageAndLosesItWhenDeleted() {
        CityManagerActivity manager = openManager();
        // Each keyword opens a fresh search from the same manager and feeds its result back before
        // the next one.
        for (String keyword : new String[]{"越秀", "东城"}) {
            CitySearchActivity search = openSearch(manager);
            pick(search, keyword);
            // The search sets RESULT_OK once a result row is tapped.
            assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
            // Results are not routed between activities built by hand, so the search's intent and
            // result are passed to the manager's receiveResult directly.
            shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, shadowOf(search).getResultIntent());
        }
        manager.finish();
        // Restarting and resuming the main activity that openManager stopped lets it pick up the
        // saved cities.
        AppRunner.shown.restart().resume();
        // Three pages: the located city plus the two picked ones.
        await(() -> pager.getAdapter().getCount() == 3);
        // Index 2 is the last picked city, 东城区.
        pager.setCurrentItem(2);
        await(() -> cities().selectedCity.getValue().getLocation().getValue() != null);
        // The temperature is read from the view model's realtime data so the page text can be
        // matched against it.
        int now = cities().selectedCity.getValue().getLocation().getValue().getRealtime().getTemperature();
        await(() -> ScreenText.of(pager).contains("东城区") && ScreenText.of(pager).contains(now + "°"));

        // deleting the city before it moves 东城区 to the kept page of position 1
        CityManagerActivity again = openManager();
        RecyclerView rows = again.findViewById(R.id.view_RecyclerView);
        // Rows bind asynchronously, and the row at position 1 is the first picked city.
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("越秀区", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_CityName)).getText().toString());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_Delete).performClick();
        // Two rows remain: the located city and 东城区.
        await(() -> rows.getAdapter().getItemCount() == 2);
        again.finish();
        AppRunner.shown.restart().resume();
        await(() -> pager.getAdapter().getCount() == 2);
        // Finding 东城区 with the same temperature, and no 越秀区, confirms the page moved rather than
        // being rebuilt from other data.
        await(() -> !ScreenText.of(pager).contains("越秀区") && ScreenText.of(pager).contains("东城区")
                && ScreenText.of(pager).contains(now + "°"));
    }

    @Test
    public void theSearchShowsItsAdAndANoMatchTip() {
        CitySearchActivity search = openSearch(openManager());
        // The ad view fills only after loading, so its text is awaited.
        await(() -> ScreenText.of(search.findViewById(R.id.view_AD)).contains("Ad"));
        ((EditText) search.findViewById(R.id.view_EditText)).setText("无此地名");
        TextView tip = search.findViewById(R.id.view_SearchTips);
        // Setting the text starts the search; the tip appears once nothing matches, holding the
        // typed text, while the result list stays hidden.
        await(tip::isShown);
        assertEquals("无此地名", tip.getText().toString());
        assertFalse(search.findViewById(R.id.view_SearchRecyclerView).isShown());
    }

    @Test
    public void pickingWithoutANetworkShowsTheToastAndReturnsNothing() {
        CitySearchActivity search = openSearch(openManager());
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection when the row is picked.
        shadowOf(network).setActiveNetworkInfo(null);
        pick(search, "东城");
        // The search stays open, so no result goes back to the manager.
        assertFalse(search.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theSettingsEntryOpensSettings() {
        // The settings entry is found on the pager's shown page, the same way as the cities entry.
        entry(R.id.weather_settings).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    /**
     * Clicks the cities entry, checks the started intent and builds CityManagerActivity from it;
     * the main activity is paused and stopped to match it leaving the foreground.
     */
    private CityManagerActivity openManager() {
        entry(R.id.weather_cities).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CityManagerActivity.class.getName(), intent.getComponent().getClassName());
        AppRunner.shown.pause().stop();
        return Robolectric.buildActivity(CityManagerActivity.class, intent).setup().get();
    }

    /**
     * peekNextStartedActivityForResult leaves the request queued, so the caller's later
     * getNextStartedActivityForResult can still take it for receiveResult.
     */
    private static CitySearchActivity openSearch(CityManagerActivity manager) {
        manager.findViewById(R.id.view_AddCity).performClick();
        Intent intent = shadowOf(manager).peekNextStartedActivityForResult().intent;
        assertEquals(CitySearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CitySearchActivity.class, intent).setup().get();
    }

    /**
     * Typing the keyword starts the search, and the first result row is clicked once the list is
     * shown and bound.
     */
    private static void pick(CitySearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.view_EditText)).setText(keyword);
        RecyclerView results = search.findViewById(R.id.view_SearchRecyclerView);
        await(() -> results.isShown() && results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /**
     * The CityViewModel is scoped to main, so this is the same instance the activity uses.
     */
    private CityViewModel cities() {
        return new ViewModelProvider(main).get(CityViewModel.class);
    }

    /**
     * Searches the pager's attached pages for a shown view with the id and returns null while none
     * is shown, which setUp's await relies on.
     */
    private View entry(int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View view = pager.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
