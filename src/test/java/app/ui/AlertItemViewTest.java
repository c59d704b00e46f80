/*
 * Checks AlertItemView with weather parsed from two alert items. A card must show, render the
 * first item's description and open the detail screen through the app's entry activity. After
 * shown times are saved twice, a new card must no longer show.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.candroidire.projects.ctsknow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launch.config.PermissionState;
import app.map.data.WeatherData;
import app.media.GsonProvider;
import app.weather.core.ui.alert.detail.AlertDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class AlertItemViewTest {
    private static final String ALERTS = "{\"alert\":{\"item\":["
            + "{\"publish_time\":\"2026-12-15T18:00+08:00\",\"code\":\"0401\",\"title\":\"寒潮蓝色预警\",\"description\":\"气温将下降10°C\"},"
            + "{\"publish_time\":\"2026-12-16T18:00+08:00\",\"code\":\"0502\",\"title\":\"大风黄色预警\",\"description\":\"平均风力将达9级\"}]}}";

    @Test
    public void theNewestUnseenAlertOpensItsDetailAndShowsOnce() {
        WeatherData weather = GsonProvider.INSTANCE.getGson().fromJson(ALERTS, WeatherData.class);
        Activity host = Robolectric.setupActivity(Activity.class);
        AlertItemView card = new AlertItemView(weather);
        assertTrue(card.shouldShow());
        View view = card.createView(LayoutInflater.from(host), new FrameLayout(host));
        assertEquals("气温将下降10°C", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());

        // openDetail launches PermissionState.entryActivity, carrying the detail activity's class
        // name in a bundle extra.
        card.openDetail(host);
        Intent entry = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionState.entryActivity.getName(), entry.getComponent().getClassName());
        assertEquals(AlertDetailActivity.class.getName(), entry.getBundleExtra("").getString(""));

        // After the first save a new card still shows. Once that second card has been created and
        // saved, a third card must not show.
        card.saveShownTime();
        AlertItemView again = new AlertItemView(weather);
        assertTrue(again.shouldShow());
        again.createView(LayoutInflater.from(host), new FrameLayout(host));
        again.saveShownTime();
        assertFalse(new AlertItemView(weather).shouldShow());
    }
}
