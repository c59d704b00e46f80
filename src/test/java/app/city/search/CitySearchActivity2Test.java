/*
 * Robolectric tests of CitySearchActivity2 started through its companion start with initial text,
 * which is searched at once. Tapping the first result finishes the screen. Once the result is
 * passed back to the caller, the callback receives the City. Text with no match shows the
 * ErrorUnifyView. The picked list collects every City the callback receives.
 */
package app.city.search;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.client.common.widget.timeline.City;
import app.weather.main.widget.ErrorUnifyView;

@RunWith(RobolectricTestRunner.class)
public class CitySearchActivity2Test {
    @Rule
    public final StandIn server = new StandIn();

    /**
     * Filled by the callback handed to Companion.start, and new for each test.
     */
    private final List<City> picked = new ArrayList<>();

    /**
     * Companion.start launches from the caller for a result; the intent is peeked, so it stays
     * queued, and used to build the search activity.
     */
    private CitySearchActivity2 start(CityManagerActivity caller, String text) {
        CitySearchActivity2.Companion.start(caller, text, picked::add);
        Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CitySearchActivity2.class, intent).setup().get();
    }

    @Test
    public void aGivenTextIsSearchedAtOnceAndAPickedCityGoesBack() {
        CityManagerActivity caller = Robolectric.setupActivity(CityManagerActivity.class);
        CitySearchActivity2 search = start(caller, "东城");
        RecyclerView results = search.findViewById(R.id.view_RecyclerView);
        // No typing is needed, since the list fills from the text given to start.
        await(() -> results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(search.isFinishing());
        // The result is passed to the caller by hand, and only then does the callback receive the
        // City.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("东城区", picked.get(0).getDistrict());
    }

    @Test
    public void noMatchShowsTheMessage() {
        CitySearchActivity2 search = start(Robolectric.setupActivity(CityManagerActivity.class), "无此地名");
        ErrorUnifyView message = search.findViewById(R.id.view_ErrorUnifyView);
        // await polls getShow until the message is shown.
        await(message::getShow);
    }
}
