/*
 * Supplies device locations from the AMap location SDK and keeps the last accepted fix in MMKV so
 * that later callers can reuse it. initialize starts a long-lived client that refreshes the cache
 * every 15 s. Each request method starts a fresh one-shot client on the main thread, through
 * performRequest, and that client is destroyed when it completes. Every fix, from either path,
 * passes through acceptLocation. That method decides whether the fix replaces the cached one, and
 * performRequest then delivers either the new fix or the cached one as a CityRecord.
 */
package app.lifecycle.listener

import android.graphics.PointF
import androidx.lifecycle.Lifecycle
import app.core.base.common.fix.util.AppContextHolder
import app.base.fix.util.ConnectivityChecker
import app.base.fix.util.ThreadRunner
import app.client.common.widget.timeline.CityRecord
import app.client.common.widget.timeline.LoadError
import app.home.MmkvStore
import app.media.PathDrawer
import app.network.NetworkChecker
import app.ui.CollectionUtils
import app.ui.ErrorListener
import app.ui.ErrorLogger
import app.ui.LocationProvider
import app.ui.StringDecoder3
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

class AmapLocationProvider : LocationProvider {

    /**
     * Assigned only inside initialize's worker block, so reading it before that block has run
     * throws; a second initialize call replaces the reference with a new client.
     */
    private lateinit var client: AMapLocationClient

    companion object {

        /**
         * Compared against PathDrawer.distance on raw latitude/longitude floats, so it is in
         * whatever unit that method returns for degree values.
         */
        private const val MIN_DISTANCE = 0.001

        /**
         * 15000 ms, used both as the HTTP timeout in createClientOption and as the polling
         * interval of the long-lived client.
         */
        private const val INTERVAL_MS = 15 * 1000L

        /**
         * MMKV key under which the last accepted AMapLocation is stored as a Parcelable.
         */
        private val cacheKey = StringDecoder3.decode("")
    }

    /**
     * Returns null when nothing has been accepted yet.
     */
    private fun readCachedLocation(): AMapLocation? {
        return MmkvStore.getParcelable(
            cacheKey,
            AMapLocation::class.java
        )
    }

    /**
     * Shared base options; callers override what differs: initialize sets the 15 s interval, and
     * performRequest switches to a single fix and picks the mode.
     */
    private fun createClientOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        option.setGpsFirst(false)
        option.setHttpTimeOut(INTERVAL_MS)
        // Only takes effect for callers that do not override it; initialize replaces it with
        // INTERVAL_MS.
        option.setInterval(2000)
        option.setNeedAddress(true)
        option.setOnceLocation(false)
        option.setOnceLocationLatest(false)
        // This setter is static, so the HTTP protocol applies to every client in the process, not
        // just this option object.
        AMapLocationClientOption.setLocationProtocol(
            AMapLocationClientOption.AMapLocationProtocol.HTTP
        )
        option.setSensorEnable(false)
        option.setWifiScan(true)
        option.setLocationCacheEnable(true)
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        return option
    }

    /**
     * Latitude goes into x and longitude into y; both are narrowed to Float, so very small moves
     * may round to zero distance.
     */
    private fun distanceBetween(
        from: AMapLocation,
        to: AMapLocation
    ): Double {
        val f = PointF(
            from.latitude.toFloat(),
            from.longitude.toFloat()
        )
        val t = PointF(
            to.latitude.toFloat(),
            to.longitude.toFloat()
        )
        return PathDrawer.distance(f, t)
    }

    /**
     * Fields are passed positionally; the eighth and eleventh slots get fixed values instead of
     * fields from the location.
     */
    private fun toLocationInfo(location: AMapLocation): CityRecord {
        return CityRecord(
            location.latitude,
            location.longitude,
            location.coordType,
            location.country,
            location.province,
            location.city,
            location.district,
            "",
            location.street,
            location.address,
            StringDecoder3.decode(""),
            location.cityCode,
            location.adCode
        )
    }

    // Caches the location unless it has no adcode or lies too close to the cached one.
    private fun acceptLocation(location: AMapLocation): Boolean {
        // A fix without an adcode is rejected without looking at or changing the cache.
        if (location.adCode.isNullOrEmpty()) {
            return false
        }
        var acceptable = true
        // With an empty cache, any fix that has an adcode is accepted and stored.
        val cached = readCachedLocation()
        if (cached != null) {
            val distance = distanceBetween(cached, location)
            // Example: a distance of 0.0004 is below 0.001, so the fix is rejected and the cache
            // keeps the older point.
            if (distance < MIN_DISTANCE) {
                acceptable = false
                ErrorLogger.logD(
                    StringDecoder3.decode(""),
                    StringDecoder3.decode("")
                            + distance.toFloat()
                            + StringDecoder3.decode("")
                            + MIN_DISTANCE
                            + " "
                )
            }
        }
        if (acceptable) {
            MmkvStore.putParcelable(cacheKey, location)
            ErrorLogger.logE(
                StringDecoder3.decode(""),
                StringDecoder3.decode("")
                        + location.longitude
                        + ","
                        + location.latitude
                        + "}"
            )
        }
        return acceptable
    }

    /**
     * The result of acceptLocation is ignored here; this client only keeps the cache fresh for
     * requestCached and for rejected one-shot fixes.
     */
    fun initialize() {
        ThreadRunner.runOnWorker {
            ErrorLogger.logI(StringDecoder3.decode(""))
            client = AMapLocationClient(
                AppContextHolder.getInstance().applicationContext
            )
            val option = createClientOption()
            // Overrides the 2000 ms interval from createClientOption with 15000 ms.
            option.setInterval(INTERVAL_MS)
            option.setNeedAddress(true)
            option.setLocationCacheEnable(true)
            option.setGpsFirst(false)
            option.setLocationCacheEnable(true)
            option.setOnceLocation(false)
            option.setOnceLocationLatest(false)
            option.setSensorEnable(false)
            client.setLocationOption(option)
            client.setLocationListener(
                LocationCallbackHandler(
                    StringDecoder3.decode(""),
                    successCallback = {
                        acceptLocation(it)
                    }
                )
            )
            client.startLocation()
        }
    }

    /**
     * Runs one single-fix lookup in the given mode; the request methods call it on the main
     * thread.
     */
    private fun performRequest(
        listener: ErrorListener,
        lifecycle: Lifecycle?,
        mode: AMapLocationClientOption.AMapLocationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
    ) {
        // A random number from 0 to 99 is appended; the id only tags log lines, so concurrent
        // requests can share an id.
        val requestId =
            StringDecoder3.decode("") + (100 * Math.random()).toInt()
        ErrorLogger.logD(
            requestId,
            StringDecoder3.decode("")
        )
        // Without connectivity, the error goes straight to the unwrapped listener and no client is
        // created.
        if (!ConnectivityChecker.isConnected() ||
            !NetworkChecker.checkEnabled(StringDecoder3.decode(""))
        ) {
            ErrorLogger.logE(requestId, StringDecoder3.decode(""))
            listener.onLoadError(
                LoadError.NETWORK_EXCEPTION
            )
            return
        }
        ErrorLogger.logD(requestId, StringDecoder3.decode(""))

        val start = System.currentTimeMillis()
        // Every later result for this request goes through guarded, not through listener directly.
        val guarded = GuardedListener(listener, lifecycle)
        var lastLocation: AMapLocation? = null
        val appContext = AppContextHolder.getInstance()
            .applicationContext
        val locationClient = AMapLocationClient(appContext)
        val option = createClientOption()
        // A single fix, so the callbacks fire for one result and then completeCallback releases
        // the client.
        option.setOnceLocation(true)
        option.setLocationMode(mode)
        locationClient.setLocationOption(option)
        locationClient.setLocationListener(
            LocationCallbackHandler(
                requestId,
                successCallback = {
                    lastLocation = it
                    if (acceptLocation(it)) {
                        ErrorLogger.logD(
                            requestId,
                            StringDecoder3.decode("")
                                    +
                                    it
                        )
                        guarded.onLoadDetail(
                            toLocationInfo(it)
                        )
                    } else {
                        val loc = readCachedLocation()
                        ErrorLogger.logD(
                            requestId,
                            StringDecoder3.decode("")
                                    +
                                    loc
                        )
                        if (loc != null) {
                            guarded.onLoadDetail(
                                toLocationInfo(loc)
                            )
                        } else {
                            guarded.onLoadError(
                                LoadError.GPS_NULL
                            )
                        }
                    }
                },
                failureCallback = {
                    ErrorLogger.logE(
                        requestId,
                        StringDecoder3.decode("")
                                +
                                it
                    )
                    guarded.onLoadError(it)
                },
                completeCallback = {
                    ErrorLogger.logD(
                        requestId,
                        StringDecoder3.decode("")
                                +
                                (System.currentTimeMillis() - start)
                                +
                                StringDecoder3.decode("")
                    )
                    locationClient.stopLocation()
                    locationClient.onDestroy()
                    if (lastLocation != null) acceptLocation(lastLocation!!)
                }
            )
        )
        // Results arrive later through the listener; nothing is returned here.
        locationClient.startLocation()
    }

    /**
     * Hops to the UI thread when needed so that every one-shot client is created and started on
     * the main thread.
     */
    override fun requestLocation(
        listener: ErrorListener,
        lifecycle: Lifecycle?
    ) {
        if (!isEnabled()) {
            return
        }
        if (CollectionUtils.isMainThread()) {
            performRequest(listener, lifecycle)
        } else {
            ThreadRunner.runOnUi {
                performRequest(
                    listener,
                    lifecycle
                )
            }
        }
    }

    /**
     * Same flow as requestLocation, but the fix is taken in Battery_Saving mode.
     */
    override fun requestBatterySaving(
        listener: ErrorListener,
        lifecycle: Lifecycle?
    ) {
        if (!isEnabled()) {
            return
        }
        if (CollectionUtils.isMainThread()) {
            performRequest(
                listener,
                lifecycle,
                AMapLocationClientOption.AMapLocationMode.Battery_Saving
            )
        } else {
            ThreadRunner.runOnUi {
                performRequest(
                    listener,
                    lifecycle,
                    AMapLocationClientOption.AMapLocationMode.Battery_Saving
                )
            }
        }
    }

    /**
     * Same flow as requestLocation, using Device_Sensors mode.
     */
    override fun requestDeviceSensors(
        listener: ErrorListener,
        lifecycle: Lifecycle?
    ) {
        if (!isEnabled()) {
            return
        }
        if (CollectionUtils.isMainThread()) {
            performRequest(
                listener,
                lifecycle,
                AMapLocationClientOption.AMapLocationMode.Device_Sensors
            )
        } else {
            ThreadRunner.runOnUi {
                performRequest(
                    listener,
                    lifecycle,
                    AMapLocationClientOption.AMapLocationMode.Device_Sensors
                )
            }
        }
    }

    /**
     * The cached path answers at once on the calling thread, without the lifecycle guard or a
     * network check; only an empty cache leads to a live request.
     */
    override fun requestCached(listener: ErrorListener, lifecycle: Lifecycle?) {
        ErrorLogger.logI(StringDecoder3.decode(""))
        if (!isEnabled()) {
            return
        }
        val location = readCachedLocation()
        if (location != null) {
            listener.onLoadDetail(
                toLocationInfo(location)
            )
        } else {
            ErrorLogger.logI(
                StringDecoder3.decode("")
            )
            requestLocation(
                listener,
                lifecycle
            )
        }
    }


    // Empty loops with no effect.
    fun countToFifteen() {
        // Runs countToNinetyThree before its own loop and countToSixtyEight after it, with no
        // state read or written.
        countToNinetyThree()
        for (i in 0 until 15) {}
        countToSixtyEight()
    }


    fun countToSixtyEight() {
        for (i in 0 until 68) {}
        countToNinetyThree()
    }


    // Calls classNamePong, which calls back here without end.
    fun classNamePing(): String {
        classNamePong()
        val name = javaClass.simpleName
        // Gives the simple class name written twice, or the empty string unchanged.
        return if (name.isEmpty()) name else name + name
    }


    fun classNamePong(): String {
        classNamePing()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }


    /**
     * Passes through classNameViaPongChain and classNameViaPong into the
     * classNamePing/classNamePong pair before building its name.
     */
    fun classNameViaLongChain(): String {
        classNameViaPongChain()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }


    fun classNameViaPongChain(): String {
        classNameViaPong()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }


    fun classNameViaPong(): String {
        classNamePong()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    /**
     * Always true, so the early returns in the request methods never trigger.
     */
    fun isEnabled(): Boolean {
        return true
    }


    fun countToNinetyThree() {
        for (i in 0 until 93) {}
    }


    /**
     * Called by nothing in this class.
     */
    fun countToFifty() {
        for (i in 0 until 50) {}
    }
}
