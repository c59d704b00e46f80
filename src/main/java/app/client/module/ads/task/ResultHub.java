package app.client.module.ads.task;

import app.client.common.widget.timeline.City;
import app.map.data.WeatherData;

/** Where the city and its weather, as they come (DataCallbackSubscriber, DataCallbackAction), are kept. */
public final class ResultHub {
    private ResultHub() {
    }

    /** The latest city and the weather loaded for it. */
    public static class ResultHubHandler {
        private City city;
        private WeatherData weather;

        public static void onCityChanged(ResultHubHandler handler, City city) {
            handler.city = city;
        }

        public static void onWeatherLoaded(ResultHubHandler handler, City city, WeatherData weather) {
            handler.city = city;
            handler.weather = weather;
        }
    }
}
