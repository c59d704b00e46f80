package app.jalvatia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.common.widget.timeline.City
import app.fetch.policy.CachePolicy
import app.fetch.policy.WeatherManager
import app.map.data.WeatherData
import app.ui.TabSource

/**
 * One city of the city list, with its weather as [location]: loaded (cache first, then the servers)
 * when someone observes it and it has none, or on [reload].
 */
class CityItem(private var city: City?, private val type: CityType) {
    enum class CityType { GPS, SEARCH }

    val location: LiveData<WeatherData> = object : MutableLiveData<WeatherData>() {
        override fun onActive() {
            if (value == null) reload()
        }
    }

    fun getCity(): City? = city

    fun isGpsItem() = type == CityType.GPS

    /** The located city moved: its weather is loaded again. */
    fun updateCity(city: City) {
        if (city != this.city) {
            this.city = city
            reload()
        }
    }

    fun reload() {
        val current = city ?: return
        if (current.id.isEmpty()) return
        WeatherManager.instanceLazy.requestWeather(current, null, CachePolicy.LAZY, object : WeatherManager.WeatherListenerAdapter() {
            override fun onLoaded(weather: WeatherData) {
                if (current == city) (location as MutableLiveData).value = weather
            }

            override fun onFromCache(weather: WeatherData) {
                if (current == city && location.value == null) (location as MutableLiveData).value = weather
            }
        })
    }

    /** The forecast page of [day] (a [TabSource] day number), else today's page. */
    fun getTab(day: Int): Int {
        val index = location.value?.daily?.item?.indexOfFirst { TabSource.dayOf(it.getTime()) == day } ?: -1
        return if (index >= 0) index else TODAY_PAGE
    }

    /** The forecast page of the day of [time]. */
    fun getTabAt(time: Long): Int = getTab(TabSource.dayOf(time))

    override fun toString() = "$type:$city"

    companion object {
        /** The daily forecast starts with yesterday. */
        const val TODAY_PAGE = 1

        @JvmStatic
        fun keyOf(city: City?): String = city?.id.orEmpty()
    }
}
