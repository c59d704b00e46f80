/*
 * Checks NewsFragment's two outcomes, chosen by whether the config holds a news address for the
 * channel: without one it shows the no-data image and hides the loading and news views; with one
 * it places the SDK's news fragment in the news layout. show builds a fresh FragmentActivity, adds
 * the fragment to android.R.id.content with commitNow and idles the main looper. A third test only
 * checks that three item view factories build views carrying the expected ids.
 */
package app.core.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.main.data.config.ConfigManager;
import app.ui.DislikeViewFactory;
import app.ui.NewsItemLayout;
import app.ui.NewsItemViewFactory;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void aChannelWithoutAnAddressShowsNoData() {
        // No address is set for this channel in this test, so the fragment falls to its no-data
        // state.
        View page = show("weather_news").requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.i_iv_no_data).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.i_pb_loading).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.i_layout_news).getVisibility());
    }

    @Test
    public void aChannelWithAnAddressShowsTheContentSdksPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set through one activity's ConfigManager before show creates another activity, so the
        // test relies on both seeing the same config state.
        ConfigManager.get(activity).getConfig().setNewsUrl("toutiao", "https://news.example.com/feed");
        NewsFragment fragment = show("toutiao");
        // The child fragment is looked up by the container id, so it must be placed in
        // i_layout_news.
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.i_layout_news) instanceof DPSdk.NewsFragment);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.i_iv_no_data).getVisibility());
        assertTrue(ScreenText.of(fragment.requireView()).contains("News"));
    }

    @Test
    public void theNewsItemViewsCarryTheirIds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each factory's view is built straight from an activity context, outside any fragment.
        assertNotNull(new NewsItemViewFactory().createView(activity).findViewById(R.id.i_news_line));
        assertNotNull(new NewsItemLayout().createView(activity).findViewById(R.id.i_iv_overlay));
        assertNotNull(new DislikeViewFactory().createView(activity).findViewById(R.id.i_iv_dislike));
    }

    private static NewsFragment show(String newsId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment fragment = NewsFragment.newInstance(newsId);
        // commitNow attaches the fragment synchronously so requireView works on return; the idle
        // then runs whatever the fragment posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
