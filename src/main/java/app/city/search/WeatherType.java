package app.city.search;

/** The kind of a {@link WeatherItem} calendar cell. */
public enum WeatherType {
    WEATHER
}
