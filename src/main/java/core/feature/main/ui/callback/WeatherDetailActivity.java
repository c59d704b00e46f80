/*
 * Reads weather data and a city as JSON from the launch extras. It titles the light action bar
 * with the city and fills the details panel from the current conditions.
 */
package core.feature.main.ui.callback;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.candroidire.projects.ctsknow.R;

import app.client.common.widget.timeline.City;
import app.feature.home.weather.WeatherDetailPanel;
import app.map.data.WeatherData;
import app.media.ActionBar;
import app.ui.ContentLayout;
import app.ui.StringDecoder3;
import app.weather.module.base.activity.BaseActivity;
import support.DailyWeather;

/** A city's current weather details (ActivityNavigator.openWithJson): the city as title and the details grid. */
@ContentLayout(R.layout.activity_weather_detail)
public class WeatherDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Both objects are parsed with Gson from strings stored under keys that StringDecoder3
        // produces.
        WeatherData weather = GsonUtils.fromJson(extras.getString(StringDecoder3.decode("")), WeatherData.class);
        City city = GsonUtils.fromJson(extras.getString(StringDecoder3.decode("")), City.class);

        ActionBar actionBar = findViewById(R.id.view_ActionBar);
        actionBar.setStyle(ActionBar.Style.LIGHT);
        actionBar.setTitle(city.getCityManagerList_CityTitle());
        actionBar.setLeftButton(R.drawable.ic_back_black, view -> finish());

        // Without realtime data the panel is never bound, and the layout shows as inflated.
        if (weather.getRealtime() != null) {
            // The panel gets the decor view as its root, and the realtime data wrapped in a
            // DailyWeather.
            new WeatherDetailPanel(getWindow().getDecorView()).bindWeather(new DailyWeather(weather.getRealtime()));
        }
    }
}
