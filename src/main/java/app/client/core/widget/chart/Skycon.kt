/*
 * Turns the server's sky strings into a Chinese label, an icon and a forecast category. fromValue
 * finds the constant whose value equals the string, and toForecastType groups the constants into
 * five numbers. Logo holds the drawable each constant points to, and several skies share one Logo,
 * such as the three haze levels.
 */
package app.client.core.widget.chart

import com.candroidire.projects.ctsknow.R

/** Sky condition, as the server sends it in the `skycon*` fields. */
enum class Skycon(val value: String, val text: String, val logo: Logo) {
    CLEAR_DAY("CLEAR_DAY", "晴", Logo.SUN),
    CLEAR_NIGHT("CLEAR_NIGHT", "晴", Logo.MOON),
    PARTLY_CLOUDY_DAY("PARTLY_CLOUDY_DAY", "多云", Logo.PARTLY_CLOUDY_DAY),
    PARTLY_CLOUDY_NIGHT("PARTLY_CLOUDY_NIGHT", "多云", Logo.PARTLY_CLOUDY_NIGHT),
    CLOUDY("CLOUDY", "阴", Logo.CLOUD),
    LIGHT_HAZE("LIGHT_HAZE", "轻度雾霾", Logo.HAZE),
    MODERATE_HAZE("MODERATE_HAZE", "中度雾霾", Logo.HAZE),
    HEAVY_HAZE("HEAVY_HAZE", "重度雾霾", Logo.HAZE),
    LIGHT_RAIN("LIGHT_RAIN", "小雨", Logo.RAIN),
    MODERATE_RAIN("MODERATE_RAIN", "中雨", Logo.RAIN),
    HEAVY_RAIN("HEAVY_RAIN", "大雨", Logo.HEAVY_RAIN),
    STORM_RAIN("STORM_RAIN", "暴雨", Logo.HEAVY_RAIN),
    FOG("FOG", "雾", Logo.FOG),
    LIGHT_SNOW("LIGHT_SNOW", "小雪", Logo.SNOW),
    MODERATE_SNOW("MODERATE_SNOW", "中雪", Logo.SNOW),
    HEAVY_SNOW("HEAVY_SNOW", "大雪", Logo.SNOW),
    STORM_SNOW("STORM_SNOW", "暴雪", Logo.SNOW),
    DUST("DUST", "浮尘", Logo.DUST),
    SAND("SAND", "沙尘", Logo.DUST),
    WIND("WIND", "大风", Logo.WIND);

    /** 0 clear, 1 rain (WeatherBackgroundCard's rainy day), 2 cloudy, 3 snow, 4 haze, fog, dust, sand or wind. */
    fun toForecastType(): Int = when (this) {
        // Anything not named in these branches (haze, fog, dust, sand, wind) falls to 4; for
        // example, MODERATE_RAIN gives 1 and FOG gives 4.
        CLEAR_DAY, CLEAR_NIGHT -> 0
        LIGHT_RAIN, MODERATE_RAIN, HEAVY_RAIN, STORM_RAIN -> 1
        PARTLY_CLOUDY_DAY, PARTLY_CLOUDY_NIGHT, CLOUDY -> 2
        LIGHT_SNOW, MODERATE_SNOW, HEAVY_SNOW, STORM_SNOW -> 3
        else -> 4
    }

    /**
     * Holds one drawable per logo; WeatherDay reads it through getIconRes for the day and night
     * icons.
     */
    enum class Logo(val iconRes: Int) {
        SUN(R.drawable.ic_skycon_clear_day),
        MOON(R.drawable.ic_skycon_clear_night),
        PARTLY_CLOUDY_DAY(R.drawable.ic_skycon_partly_cloudy_day),
        PARTLY_CLOUDY_NIGHT(R.drawable.ic_skycon_partly_cloudy_night),
        CLOUD(R.drawable.ic_skycon_cloudy),
        HAZE(R.drawable.ic_skycon_haze),
        RAIN(R.drawable.ic_skycon_rain),
        HEAVY_RAIN(R.drawable.ic_skycon_heavy_rain),
        FOG(R.drawable.ic_skycon_fog),
        SNOW(R.drawable.ic_skycon_snow),
        DUST(R.drawable.ic_skycon_dust),
        WIND(R.drawable.ic_skycon_wind)
    }

    /**
     * Matching is exact and case-sensitive, so "clear_day" and null both give CLEAR_DAY.
     */
    companion object {
        /** The sky for a server code; an empty or unknown code reads as a clear day. */
        @JvmStatic
        fun fromValue(value: String?): Skycon = entries.firstOrNull { it.value == value } ?: CLEAR_DAY
    }
}
