package app.weather.main.core.weather;

import java.util.ArrayList;
import java.util.List;

import app.client.common.widget.timeline.ScrollLinkage;
import app.map.data.WeatherData;

// The 24 hours the Weather tab's hour row shows: the hourly items from a given hour on.
public class HourData implements ScrollLinkage {
    private static final long HOUR = 3600000L;
    private final List<WeatherData.BeanHourly.BeanItem> hours;

    public HourData(List<WeatherData.BeanHourly.BeanItem> hours) {
        this.hours = hours.size() > 24 ? new ArrayList<>(hours.subList(0, 24)) : hours;
    }

    /** The hours of the weather from the hour that holds time on (the hour row of "now": time = now). */
    public static HourData from(WeatherData data, long time) {
        List<WeatherData.BeanHourly.BeanItem> hours = new ArrayList<>();
        if (data != null && data.getHourly() != null) {
            for (WeatherData.BeanHourly.BeanItem item : data.getHourly().getItem()) {
                if (item.getDate() + HOUR > time) {
                    hours.add(item);
                }
            }
        }
        return new HourData(hours);
    }

    @Override
    public int getHourCount() {
        return hours.size();
    }

    @Override
    public long getHourTime(int index) {
        return hours.get(index).getDate();
    }

    @Override
    public int getHourTemperature(int index) {
        return hours.get(index).getTemperature();
    }

    @Override
    public int getHourIcon(int index) {
        return hours.get(index).getSkycon().getLogo().getIconRes();
    }
}
