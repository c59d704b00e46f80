/*
 * Home card showing tomorrow's weather for the city captured at construction. createView inflates
 * card_weather into the container. It fills the icon, sky text and temperature range only when a
 * daily entry for tomorrow exists, then sets the title and location. shouldShow rejects the card
 * with a toast when the resume helper is blocked or the interval check fails. openDetail launches
 * MainActivity with a bundle, and saveShownTime releases the resume helper.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.candroidire.projects.ctsknow.R;

import app.map.data.WeatherData;
import app.client.modules.feature.home.screen.tasks.MainActivity;

import java.text.MessageFormat;

public class WeatherCard extends BaseCard {

    private WeatherData weatherData;
    private String mCity;
    private ResumeCheckHelper mResumeCheckHelper = new ResumeCheckHelper(StringDecoder3.decode(""));

    public WeatherCard(WeatherData weatherData) {
        this.weatherData = weatherData;
        // The card keeps the city string read here rather than reading the location again later.
        mCity = weatherData.getLocation().getCity();
    }

    @Override
    public void saveShownTime() {
        mResumeCheckHelper.release();
    }

    @Override
    public void openDetail(Activity activity) {
        Bundle data = new Bundle();
        data.putString(StringDecoder3.decode(""),
                StringDecoder3.decode(""));
        ActivityNavigator.openActivityWithBundle(activity, MainActivity.class, data);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, inflate adds the layout to container and returns the container
        // itself, so the findViewById calls below search the whole container.
        View view = inflater.inflate(R.layout.card_weather, container, true);
        // Tomorrow is now plus 24 hours, e.g. 10:00 today becomes 10:00 tomorrow; getToDayDaily
        // picks the daily entry for that moment and can return null.
        long tomorrowMillis = Clock.INSTANCE.now() + DateUtils.DAY_IN_MILLIS;
        WeatherData.BeanDaily.BeanItem weatherTomorrow = weatherData.getToDayDaily(tomorrowMillis);
        if (weatherTomorrow != null) {
            ImageView iv_weather_icon = view.findViewById(R.id.iv_weather_icon);
            // The icon uses the 08h–20h skycon, while the text below uses the all-day description.
            iv_weather_icon.setImageResource(weatherTomorrow.getSkycon_08h_20h().getLogo().getIconRes());
            TextView tv_skycon = view.findViewById(R.id.tv_skycon);
            tv_skycon.setText(weatherTomorrow.get15SkyconAllDay());
            TextView tv_tem_range = view.findViewById(R.id.tv_tem_range);
            // Maximum then minimum temperature are substituted into the decoded pattern in that
            // order.
            String format = MessageFormat.format(StringDecoder3.decode(""), weatherTomorrow.getTemperatureMax(), weatherTomorrow.getTemperatureMin());
            tv_tem_range.setText(format);
        }
        // The title id comes from a different R class than the other views in this layout.
        TextView tv_title = view.findViewById(com.third.party.tts.R.id.tv_title);
        tv_title.setText(StringDecoder3.decode(""));
        TextView tv_location = view.findViewById(R.id.tv_location);
        tv_location.setText(mCity);
        return view;
    }

    @Override
    public boolean shouldShow() {
        // The blocked check runs first; only if it passes is the interval tested against
        // System.currentTimeMillis rather than Clock.INSTANCE.
        if (mResumeCheckHelper.isBlocked()) {
            Toaster.show(StringDecoder3.decode(""));
            return false;
        }
        long currMills = System.currentTimeMillis();
        if (!IntervalChecker.isIntervalPassed(StringDecoder3.decode(""),
                StringDecoder3.decode(""), currMills)) {
            Toaster.showFormat(StringDecoder3.decode(""),
                    StringDecoder3.decode(""),
                    StringDecoder3.decode(""));
            return false;
        }
        return true;
    }
}
