/*
 * Gives one place to reach shared singletons for stored cities, the current location and cached or
 * fetched weather, epidemic and tools data. City methods hand off to the city repository; saving
 * the current city adds a rule that protects a fixed city. Each load method builds a LoadTask with
 * a CachePolicy, wraps the caller's listener in a LoadListener that maps its five callbacks, and
 * passes the task to a data source. Update-time text comes from the cached weather time minus five
 * minutes. Location requests wrap the caller's callbacks in forwarding ErrorListener classes, and
 * the class is reached through a lazily created companion instance.
 */
package app.fetch.policy

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.client.common.widget.timeline.City
import app.client.common.widget.timeline.CityRecord
import app.client.common.widget.timeline.CityRepository
import app.client.common.widget.timeline.CityStoreFactory
import app.client.common.widget.timeline.DataStore
import app.client.common.widget.timeline.DataStoreFactory
import app.client.common.widget.timeline.HandlerFactory
import app.client.common.widget.timeline.LoadError
import app.lifecycle.listener.AmapLocationProvider
import app.lifecycle.listener.LocationProviderHolder
import app.map.data.ConfigData
import app.map.data.CovidStats
import app.map.data.HomeToolsHolder
import app.map.data.WeatherData
import app.ui.BooleanCallback
import app.ui.ErrorListener
import util.LoadListener
import app.ui.ErrorLogger
import app.ui.NetHandler
import app.ui.StringDecoder
import app.ui.TimeUtils
import app.ui.Action
import java.text.MessageFormat
import java.text.SimpleDateFormat

/**
 * Access layer for cities, weather, epidemic and tools data
 * and for location callbacks.
 */
class WeatherManager {

    // data stores
    val cityStore: CityRepository? = CityStoreFactory.instance
    /**
     * Nullable, and the location methods call it with a safe call, so a missing provider makes
     * them do nothing and fire no callback.
     */
    val locationProvider: AmapLocationProvider? = LocationProviderHolder.getInstance()
    /**
     * Used with !! by every data method, so a null store throws NullPointerException on the first
     * load or cache read.
     */
    val dataCache: DataStore? = DataStoreFactory.instance
    /**
     * Only loadCeSuan uses this handler; weather and epidemic data go through dataCache instead.
     */
    var netHandler: NetHandler? = HandlerFactory.instance

    // ---- city management ----

    fun findCityById(id: String): City? {
        // Reloads the full list from the repository on every call and scans it in order, so with
        // duplicate ids the first match wins and no match gives null.
        return getCityList().firstOrNull { it.id == id }
    }

    fun refreshCity(city: City?) {
        cityStore!!.updateStoredCity(city)
    }

    fun removeCities(cities: List<City>) {
        cityStore!!.storeCities(cities)
    }

    fun updateCity(city: City?, update: Boolean) {
        cityStore!!.updateStoredCity(city, update)
    }

    /**
     * Like every city method here, this throws NullPointerException when the repository factory
     * returned null.
     */
    fun getCurrentCity(): City? = cityStore!!.fetchCurrentCity()

    fun saveCurrentCity(city: City) {
        // Three cases: with no saved city the new one is stored, with a fixed saved city only a
        // fixed newcomer replaces it, and otherwise the new city is stored. For example, if the
        // saved city is fixed and the new one is not, nothing is written.
        val saved = cityStore!!.fetchSavedCity()
        if (saved == null) {
            cityStore!!.storeCity(city)
        } else if (saved.isFixed()) {
            // a fixed city is only replaced by another fixed city
            if (city.isFixed()) {
                cityStore!!.storeCity(city)
            }
        } else {
            cityStore!!.storeCity(city)
        }
    }

    fun getCityList(): List<City> = cityStore!!.loadCities()

    /**
     * Picks the first city flagged as GPS-local from a fresh load of the list.
     */
    fun findGpsCity(): City? = getCityList().firstOrNull { it.isGpsLocal() }

    fun hasGpsCity(): Boolean = findGpsCity() != null

    // ---- epidemic data ----

    fun loadEpidemic(loadModel: CachePolicy, listener: EpidemicListener) {
        val task = LoadTask<Any, CovidStats>(loadModel = loadModel)
        // 600000 ms is ten minutes for the epidemic load.
        task.setTimeout(600000L)

        // Fresh results go to onEpidemic and cached ones to onEpidemicCached, so the listener can
        // tell stale data from new data.
        task.addListener(LoadListener(
            startCb = { listener.onStart() },
            errorCb = { e ->
                listener.onError(e)
            },
            detailCb = { stats ->
                listener.onEpidemic(stats)
            },
            completeCb = { listener.onComplete() },
            cachedDetailCb = { stats ->
                listener.onEpidemicCached(stats)
            }
        ))
        dataCache!!.epidemicSource().load(task)
    }

    /**
     * Sets no timeout, so the task keeps whatever default LoadTask has, and loading goes through
     * netHandler instead of a cache source.
     */
    fun loadCeSuan(loadModel: CachePolicy, listener: CeSuanListener) {
        val task = LoadTask<Any, HomeToolsHolder>(loadModel = loadModel)

        task.addListener(LoadListener(
            startCb = { listener.onStart() },
            errorCb = { e ->
                listener.onError(e)
            },
            detailCb = { tools ->
                listener.onSucceed(tools)
            },
            completeCb = { listener.onComplete() },
            cachedDetailCb = { tools ->
                listener.onCached(tools)
            }
        ))
        netHandler!!.load(task)
    }

    fun getCachedTime(city: City?): Long {
        // A null city gives 0, which getCacheRefreshTime turns into a negative value, so the
        // update time stays hidden.
        if (city == null) return 0
        // A CACHE_ONLY task with no lifecycle owner that only identifies the city's cache entry.
        val task = LoadTask<City, WeatherData>(city, null, CachePolicy.CACHE_ONLY)
        return dataCache!!.weatherSource().cacheTime(task)
    }

    fun getWeatherWithTimeout(city: City, timeout: Long): WeatherData? {
        val task = LoadTask<City, WeatherData>(city, null, CachePolicy.CACHE_ONLY)
        // A timeout of zero or less leaves the task default unchanged; getWeather passes -1 for
        // that reason.
        if (timeout > 0) task.setTimeout(timeout)
        // Reads the cache at once and returns the value, so the result is null when the source has
        // nothing stored.
        return dataCache!!.weatherSource().readCache(task)
    }

    fun getWeather(city: City): WeatherData? {
        return getWeatherWithTimeout(city, -1)
    }

    /**
     * Unlike fetchWeather, this sets no timeout; the owner lets the source tie the load to a
     * lifecycle.
     */
    fun requestWeather(city: City, owner: Lifecycle? = null, model: CachePolicy, listener: WeatherListener) {
        val task = LoadTask<City, WeatherData>(city, owner, model)
        task.addListener(LoadListener(
            startCb = { listener.onStart() },
            errorCb = { e ->
                listener.onError(e)
            },
            detailCb = { weather ->
                listener.onLoaded(weather)
            },
            completeCb = { listener.onComplete() },
            cachedDetailCb = { weather ->
                listener.onFromCache(weather)
            }
        ))
        dataCache!!.weatherSource().load(task)
    }

    fun fetchWeather(city: City, owner: Lifecycle? = null, model: CachePolicy, timeout: Long, listener: WeatherListener) {
        val task = LoadTask<City, WeatherData>(city, owner, model)
        // The timeout is set without a positivity check, unlike getWeatherWithTimeout.
        task.setTimeout(timeout)
        task.addListener(LoadListener(
            startCb = { listener.onStart() },
            errorCb = { e ->
                listener.onError(e)
            },
            detailCb = { weather ->
                listener.onLoaded(weather)
            },
            completeCb = { listener.onComplete() },
            cachedDetailCb = { weather ->
                listener.onFromCache(weather)
            }
        ))
        dataCache!!.weatherSource().load(task)
    }

    fun requestWeatherFromCache(city: City, owner: Lifecycle? = null, timeout: Long, listener: WeatherListener) {
        // Asynchronous counterpart of getWeatherWithTimeout: the policy is fixed to CACHE_ONLY and
        // results arrive through the listener.
        val task = LoadTask<City, WeatherData>(city, owner, CachePolicy.CACHE_ONLY)
        task.setTimeout(timeout)
        task.addListener(LoadListener(
            startCb = { listener.onStart() },
            errorCb = { e ->
                listener.onError(e)
            },
            detailCb = { weather ->
                listener.onLoaded(weather)
            },
            completeCb = { listener.onComplete() },
            cachedDetailCb = { weather ->
                listener.onFromCache(weather)
            }
        ))
        dataCache!!.weatherSource().load(task)
    }

    fun getCacheRefreshTime(city: City?): Long {
        val time = getCachedTime(city)
        ErrorLogger.d(StringDecoder.decode(""), "" + time)
        // Five minutes in milliseconds. For example, a cache time of 1,000,000 gives 700,000,
        // while a missing entry of 0 gives -300,000, which the display methods treat as nothing to
        // show.
        val cacheInterval = 300000L
        return time - cacheInterval
    }

    // ---- update time display ----

    fun showUpdateTime(tv: TextView, city: City?) {
        if (city == null) {
            tv.visibility = View.GONE
            return
        }
        val time = getCacheRefreshTime(city)
        // Visibility and text both depend on the same positive-time test, so a view hidden here
        // keeps its old text.
        tv.visibility = if (time > 0) View.VISIBLE else View.GONE
        if (time > 0) {
            // The formatted time is placed into a MessageFormat pattern, so the pattern needs a
            // {0} placeholder for it to appear.
            tv.text = MessageFormat.format(
                StringDecoder.decode(""),
                TimeUtils.formatTime(time, SimpleDateFormat(StringDecoder.decode("")))
            )
        }
    }

    fun getUpdateTimeText(city: City?): String {
        // Returns the same text as showUpdateTime, or an empty string when there is no city or no
        // positive refresh time.
        if (city == null) {
            return ""
        }
        val time = getCacheRefreshTime(city)
        if (time > 0) {
            return MessageFormat.format(
                StringDecoder.decode(""),
                TimeUtils.formatTime(time, SimpleDateFormat(StringDecoder.decode("")))
            )
        }
        return ""
    }

    // =====================================================================
    //  Location callbacks
    // =====================================================================

    private class ForwardingSuccessFailCallback(
        private val onSuccess: BooleanCallback<CityRecord>?,
        private val onFail: Action?,
    ) : ErrorListener {
        override fun onLoadError(error: LoadError) {
            // The LoadError itself is dropped; the failure action only learns that the location
            // failed.
            onFail?.call()
        }
        override fun onLoadDetail(detail: CityRecord) {
            // A null success callback means a found location is ignored.
            onSuccess?.call(detail)
        }
    }

    private class ForwardingCallback(
        private val delegate: ErrorListener?,
    ) : ErrorListener {
        override fun onLoadError(error: LoadError) {
            // Passes both outcomes through unchanged, and a null delegate silently drops them.
            delegate?.onLoadError(error)
        }
        override fun onLoadDetail(detail: CityRecord) {
            delegate?.onLoadDetail(detail)
        }
    }

    fun registerCallbacks(
        onSuccess: BooleanCallback<CityRecord>? = null,
        onFail: Action? = null,
        owner: Lifecycle? = null,
    ) {
        // The owner lifecycle is handed to the provider with the wrapper, so how long the request
        // lives depends on the provider.
        locationProvider?.requestLocation(ForwardingSuccessFailCallback(onSuccess, onFail), owner)
    }

    fun registerWeatherListener(callback: ErrorListener?, owner: Lifecycle? = null) {
        locationProvider?.requestLocation(ForwardingCallback(callback), owner)
    }

    private class ForwardingCallbackCopy(
        private val delegate: ErrorListener?,
    ) : ErrorListener {
        override fun onLoadError(error: LoadError) {
            // Behaves exactly like ForwardingCallback, forwarding both outcomes to a nullable
            // delegate.
            delegate?.onLoadError(error)
        }
        override fun onLoadDetail(detail: CityRecord) {
            delegate?.onLoadDetail(detail)
        }
    }

    fun unregisterWeatherListener(callback: ErrorListener?, owner: Lifecycle? = null) {
        locationProvider?.requestLocation(ForwardingCallbackCopy(callback), owner)
    }

    // ---- filler methods ----

    fun spinLoop83ThenLoop50() {
        for (i in 0 until 83) {
        }
        spinLoop50()
    }

    fun doubledClassName(): String {
        doubledClassNameRecursive()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledClassNameRecursive(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledClassNameAgain(): String {
        doubledClassNameRecursive()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Empty loops without effect.
    fun spinLoop48() {
        for (i in 0 until 48) {
        }
    }

    fun spinLoop54() {
        for (i in 0 until 54) {
        }
    }

    fun spinLoop50() {
        for (i in 0 until 50) {
        }
    }

    fun spinLoop32() {
        for (i in 0 until 32) {
        }
    }

    // =====================================================================
    //  Listener interfaces
    // =====================================================================

    interface CeSuanListener {
        /**
         * These five callbacks match the LoadListener slots that loadCeSuan wires: start, error,
         * fresh result, cached result and completion.
         */
        fun onStart()
        fun onError(e: Throwable)
        fun onSucceed(tools: HomeToolsHolder)
        fun onCached(tools: HomeToolsHolder)
        fun onComplete()
    }

    open class CeSuanListenerAdapter : CeSuanListener {
        /**
         * Empty bodies let a subclass override only the callbacks it needs.
         */
        override fun onStart() {}
        override fun onError(e: Throwable) {}
        override fun onSucceed(tools: HomeToolsHolder) {}
        override fun onCached(tools: HomeToolsHolder) {}
        override fun onComplete() {}
    }

    interface EpidemicListener {
        fun onStart()
        fun onError(e: Throwable)
        /**
         * Receives network or fresh results, while onEpidemicCached receives values served from
         * the cache.
         */
        fun onEpidemic(stats: CovidStats)
        fun onEpidemicCached(stats: CovidStats)
        fun onComplete()
    }

    open class EpidemicListenerAdapter : EpidemicListener {
        override fun onStart() {}
        override fun onError(e: Throwable) {}
        override fun onEpidemic(stats: CovidStats) {}
        override fun onEpidemicCached(stats: CovidStats) {}
        override fun onComplete() {}
    }

    interface WeatherListener {
        fun onStart()
        fun onError(e: Throwable)
        /**
         * onLoaded gets the LoadListener detail result, while onFromCache gets the cached detail,
         * from all three asynchronous weather loads.
         */
        fun onLoaded(weather: WeatherData)
        fun onFromCache(weather: WeatherData)
        fun onComplete()
    }

    open class WeatherListenerAdapter : WeatherListener {
        override fun onStart() {}
        override fun onError(e: Throwable) {}
        override fun onLoaded(weather: WeatherData) {}
        override fun onFromCache(weather: WeatherData) {}
        override fun onComplete() {}
    }

    interface DataListener {
        /**
         * Follows the same five-step shape as the other listeners, with ConfigData for the first
         * result and for later updates.
         */
        fun onStart()
        fun onError(e: Throwable)
        fun onData(config: ConfigData)
        fun onDataUpdate(config: ConfigData)
        fun onComplete()
    }

    open class DataListenerAdapter : DataListener {
        override fun onStart() {}
        override fun onError(e: Throwable) {}
        override fun onData(config: ConfigData) {}
        override fun onDataUpdate(config: ConfigData) {}
        override fun onComplete() {}
    }

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized initialization, so the manager is built once on
         * first access to instanceLazy, and its stores are read from their factories at that
         * moment.
         */
        private val mInstance: WeatherManager by lazy { WeatherManager() }

        val instanceLazy: WeatherManager
            get() = mInstance
    }
}
