/*
 * Holds two ApiSource objects, one for the weather endpoint and one for the epidemic endpoint, and
 * hands them out; only the weather one builds its request from a City.
 */
package app.client.common.widget.timeline

import app.fetch.policy.ApiSource
import app.map.data.CovidStats
import app.map.data.WeatherData

/** The sources of the weather and of the epidemic figures. */
class DataStore {
    /**
     * Sends the city's latitude, longitude and adcode, with an empty adcode when it is missing;
     * the last argument is a string built from the city id.
     */
    private val weather = ApiSource<City, WeatherData>(
        "weather",
        WeatherData::class.java,
        { city -> mapOf("lat" to "${city?.latitude}", "lng" to "${city?.longitude}", "adcode" to city?.adcode.orEmpty()) },
        { city -> "weather." + city?.id },
    )
    private val epidemic = ApiSource<Any, CovidStats>("epidemic", CovidStats::class.java, { emptyMap() }, { "epidemic" })

    fun weatherSource() = weather

    fun epidemicSource() = epidemic
}
