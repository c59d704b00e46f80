package app.client.common.widget.timeline

import app.fetch.policy.ApiSource
import app.home.MmkvStore
import app.media.GsonProvider
import com.google.gson.reflect.TypeToken

/**
 * The cities, kept on the device: the located (GPS) city, the cities the user added, and which one
 * is current; and the city search of the servers.
 */
class CityRepository {
    val fetchSource = ApiSource<String, List<City>>(
        "city/search",
        LIST_TYPE,
        { keyword -> mapOf("keyword" to keyword.orEmpty()) },
        { keyword -> "city.search." + keyword },
    )

    fun getDataSource() = fetchSource

    /** The located city first, then the added ones; a new list the caller may change. */
    fun loadCities(): MutableList<City> {
        val cities = ArrayList<City>()
        fetchSavedCity()?.let { cities.add(it) }
        cities.addAll(addedCities())
        return cities
    }

    fun getCities(): List<City>? = loadCities()

    fun getGpsCity(): City? = fetchSavedCity()

    fun fetchSavedCity(): City? = MmkvStore.getParcelable(GPS_CITY, City::class.java)

    fun storeCity(city: City) = MmkvStore.putParcelable(GPS_CITY, city)

    /** The city chosen last, else the first one. */
    fun fetchCurrentCity(): City? {
        val cities = loadCities()
        val id = MmkvStore.getString(CURRENT_ID, "")
        return cities.firstOrNull { it.id == id } ?: cities.firstOrNull()
    }

    /** Makes [city] the current one. */
    fun updateStoredCity(city: City?) {
        city?.let { MmkvStore.putString(CURRENT_ID, it.id) }
    }

    /** Adds [city] to the added cities, or puts it in place of the one with its id; [select] makes it current. */
    fun updateStoredCity(city: City?, select: Boolean) {
        if (city == null) return
        val cities = addedCities().toMutableList()
        val index = cities.indexOfFirst { it.id == city.id }
        if (index < 0) cities.add(city) else cities[index] = city
        saveAdded(cities)
        if (select) updateStoredCity(city)
    }

    /** Keeps [cities] as the whole list: its located city and its added ones. */
    fun storeCities(cities: List<City>) {
        val gps = cities.firstOrNull { it.isGpsLocal }
        if (gps == null) MmkvStore.putParcelable(GPS_CITY, null) else storeCity(gps)
        saveAdded(cities.filter { !it.isGpsLocal })
    }

    private fun addedCities(): List<City> {
        val json = MmkvStore.getString(ADDED_CITIES, "")
        return if (json.isEmpty()) emptyList() else GsonProvider.getGson().fromJson(json, LIST_TYPE)
    }

    private fun saveAdded(cities: List<City>) = MmkvStore.putString(ADDED_CITIES, GsonProvider.getGson().toJson(cities))

    private companion object {
        const val GPS_CITY = "city.gps"
        const val ADDED_CITIES = "city.added"
        const val CURRENT_ID = "city.current"
        val LIST_TYPE = TypeToken.getParameterized(List::class.java, City::class.java).type
    }
}
