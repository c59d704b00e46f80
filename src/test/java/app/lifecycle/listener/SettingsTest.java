/*
 * Walks the settings screens. The privacy item in SettingsActivity opens WebViewActivity, whose
 * back key steps back through WebView history before it finishes. The LocationSettingsActivity
 * switch keeps its state for the next instance, and eleven taps on the AboutActivity version turn
 * on ConfigKeys.BoolStore. The panel opened by AdIdProvider resets ConfigKeys.RateLimiter and
 * opens AboutActivity. Started activities are read from the shadow application's queue with
 * nextStarted() and built by Robolectric from that intent.
 */
package app.lifecycle.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.AdIdProvider;
import app.fetch.policy.ApiClient;
import app.fetch.policy.WebViewActivity;
import app.home.HomeActivity;
import app.ui.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final StandIn server = new StandIn();

    /**
     * Dequeues the next started intent, or returns null when none is waiting, so each launch is
     * seen once.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void thePrivacyItemOpensItsPageWhichGoesBackThenCloses() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // Opening settings must launch nothing, so the intent read after the click belongs to the
        // privacy item.
        assertNull(nextStarted());
        RecyclerView list = settings.findViewById(R.id.view_RecyclerView);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected page is the API base URL with agreement/privacy.html appended.
        String privacy = ApiClient.getBaseUrl() + "agreement/privacy.html";
        assertEquals(privacy, page.getExtras().getString(""));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.view_XWebView);
        assertEquals(privacy, shadowOf(view).getLastLoadedUrl());
        // Two history entries give the view somewhere to go back to. The first back key must call
        // goBack once and keep the page open, and the second must finish the activity.
        shadowOf(view).pushEntryToHistory(privacy);
        shadowOf(view).pushEntryToHistory(ApiClient.getBaseUrl() + "agreement/user.html");
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void theLocationSwitchKeepsItsValue() {
        LocationSettingsActivity first = Robolectric.setupActivity(LocationSettingsActivity.class);
        CompoundButton toggle = first.findViewById(R.id.switchView);
        assertTrue(toggle.isChecked());
        // The switch starts checked. One click turns it off, and a second, separately set up
        // activity must show it off.
        toggle.performClick();
        LocationSettingsActivity second = Robolectric.setupActivity(LocationSettingsActivity.class);
        assertFalse(((CompoundButton) second.findViewById(R.id.switchView)).isChecked());
    }

    @Test
    public void elevenTapsOnTheVersionTurnTheFlagOn() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // Ten taps must leave the flag off; the eleventh turns it on.
        for (int tap = 0; tap < 10; tap++) {
            about.findViewById(R.id.view_Version).performClick();
        }
        assertFalse(ConfigKeys.BoolStore.isActive());
        about.findViewById(R.id.view_Version).performClick();
        assertTrue(ConfigKeys.BoolStore.isActive());
    }

    @Test
    public void theDebugPanelResetsTheCounters() {
        AdIdProvider.openDebugPanel(Robolectric.setupActivity(SettingsActivity.class));
        Intent panel = nextStarted();
        assertEquals(HomeActivity.class.getName(), panel.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, panel).setup().get();
        // Set to 5 so that a reset to 0 by the third button is visible.
        ConfigKeys.RateLimiter.setCount(5);
        home.findViewById(R.id.view_Button3).performClick();
        assertEquals(0, ConfigKeys.RateLimiter.getCount());
        home.findViewById(R.id.view_Button2).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
