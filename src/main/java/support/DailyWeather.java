/*
 * Turns either the realtime weather or one daily forecast item into six display strings, so the
 * grids read one shape whatever the source. Each constructor picks its source's formatted getters.
 * Realtime uses current values and a day uses its averages.
 */
package support;

import app.map.data.WeatherData;

/** The six details of a day's or of the current weather that the detail grids show, as texts. */
public class DailyWeather {
    private final String feelsLike;
    private final String windDirection;
    private final String humidity;
    private final String pressure;
    private final String visibility;
    private final String cloudiness;

    public DailyWeather(WeatherData.BeanRealtime realtime) {
        feelsLike = realtime.getTemperatureApparentFormat();
        // A missing direction or cloud rate becomes an empty string rather than a null
        // dereference. The other formatted values are passed on as the getters return them.
        windDirection = realtime.getDirection() == null ? "" : realtime.getDirection().getDesc();
        humidity = realtime.getHumidityFormat();
        pressure = realtime.getPressureFormat();
        visibility = realtime.getVisibilityFormat();
        cloudiness = realtime.getCloudrate() == null ? "" : realtime.getCloudrate().getValueStr();
    }

    public DailyWeather(WeatherData.BeanDaily.BeanItem day) {
        // For a day, the feels-like text is the average temperature, not an apparent temperature.
        feelsLike = day.getTemperatureAvgFormat();
        windDirection = day.getDirection_avg() == null ? "" : day.getDirection_avg().getDesc();
        humidity = day.getHumidityAvgFormat();
        pressure = day.getPressureAvgFormat();
        visibility = day.getVisibilityAvgFormat();
        cloudiness = day.getCloudrate() == null ? "" : day.getCloudrate().getValueStr();
    }

    public String getFeelsLike() {
        return feelsLike;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getCloudiness() {
        return cloudiness;
    }
}
