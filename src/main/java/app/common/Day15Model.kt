package app.common

import androidx.databinding.BaseObservable
import app.jalvatia.CityItem
import app.map.data.WeatherData

/** What the 15-day screen shows: the city, its weather, and the day's page. */
class Day15Model : BaseObservable() {
    var city: CityItem? = null
        set(value) {
            field = value
            notifyChange()
        }

    var weatherData: WeatherData? = null
        set(value) {
            field = value
            notifyChange()
        }

    var page = 0
        private set

    fun setPage(page: Int) {
        this.page = page
        notifyChange()
    }
}
