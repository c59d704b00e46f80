/*
 * Turns AMap location callbacks into optional success, failure and completion lambdas. Each result
 * first goes to formatLocation, which logs a diagnostic dump. Error code 0 then goes to
 * notifySuccess; any other code, or a null result, goes to reportFailure, which maps it to a
 * LoadError. The completion callback runs after either path. One try block covers every step,
 * including the callers' lambdas, so an exception is only logged with the tag, and any later step,
 * completion included, is skipped.
 */
package app.lifecycle.listener

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import app.client.common.widget.timeline.LoadError
import app.ui.ErrorLogger
import app.ui.StringDecoder3

/**
 * Every constructor value has a default, so callers pass only the callbacks they need; a null
 * callback is simply not invoked.
 */
internal class LocationCallbackHandler(
    private val logTag: String = StringDecoder3.decode(""),
    private val successCallback: ((AMapLocation) -> Unit)? = null,
    private val failureCallback: ((LoadError) -> Unit)? = null,
    private val completeCallback: (() -> Unit)? = null
) :
    AMapLocationListener {

    /**
     * These accessors return the constructor values unchanged, so other code can read the
     * configured tag and callbacks.
     */
    fun getTag() = logTag
    fun getOnSuccess() = successCallback
    fun getOnFailure() = failureCallback
    fun getOnComplete() = completeCallback

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // The callers' lambdas run inside this try, so a throwing success or failure callback
        // prevents notifyComplete and ends up only in the error log.
        try {
            if (amapLocation != null) {
                val errCode = amapLocation.errorCode
                formatLocation(amapLocation)
                // The dump is logged before any callback runs; an error code of 0 counts as
                // success, and every other code, including negative ones, counts as failure.
                if (errCode == 0) notifySuccess(amapLocation) else reportFailure(amapLocation)
            } else {
                // A null result is logged and then reported with no location, which reportFailure
                // turns into GPS_NULL.
                logMessage(StringDecoder3.decode(""))
                reportFailure(null)
            }
            // This runs once per callback on both branches, as long as nothing earlier threw.
            notifyComplete()
        } catch (e: Exception) {
            ErrorLogger.error(logTag, e)
        }
    }


    /**
     * Only GPS status codes 0 through 4 get a decoded label; any other code gives an empty string,
     * so the field still appears with an empty value.
     */
    private fun statusMessage(statusCode: Int): String = when (statusCode) {
        0 -> StringDecoder3.decode("")
        1 -> StringDecoder3.decode("")
        2 -> StringDecoder3.decode("")
        3 -> StringDecoder3.decode("")
        4 -> StringDecoder3.decode("")
        else -> ""
    }


    // Builds a diagnostic dump of the location result and its quality report, then logs it.
    private fun formatLocation(amapLocation: AMapLocation) {
        val sb = StringBuffer()
        val errCode = amapLocation.errorCode

        // On success the position, address and time fields are dumped; on failure only the code,
        // error info and location detail are dumped.
        if (errCode == 0) {
            appendField(sb, StringDecoder3.decode(""), amapLocation.locationType)
            appendField(sb, StringDecoder3.decode(""), "${amapLocation.longitude},${amapLocation.latitude}")
            appendField(sb, StringDecoder3.decode(""), amapLocation.accuracy)
            appendField(sb, StringDecoder3.decode(""), amapLocation.provider)
            appendField(sb, StringDecoder3.decode(""), "${amapLocation.speed}${StringDecoder3.decode("")}")
            appendField(sb, StringDecoder3.decode(""), amapLocation.bearing)
            appendField(sb, StringDecoder3.decode(""), amapLocation.satellites)
            appendField(sb, StringDecoder3.decode(""), amapLocation.country)
            appendField(sb, StringDecoder3.decode(""), amapLocation.province)
            appendField(sb, StringDecoder3.decode(""), amapLocation.city)
            appendField(sb, StringDecoder3.decode(""), amapLocation.cityCode)
            appendField(sb, StringDecoder3.decode(""), amapLocation.district)
            appendField(sb, StringDecoder3.decode(""), amapLocation.adCode)
            appendField(sb, StringDecoder3.decode(""), amapLocation.address)
            appendField(sb, StringDecoder3.decode(""), amapLocation.poiName)
            appendField(sb, StringDecoder3.decode(""), amapLocation.time)
        } else {
            appendField(sb, StringDecoder3.decode(""), errCode.toString())
            appendField(sb, StringDecoder3.decode(""), amapLocation.errorInfo)
            appendField(sb, StringDecoder3.decode(""), amapLocation.locationDetail)
        }
        // The quality report fields are appended on both branches, after the branch-specific
        // fields.
        appendField(sb, StringDecoder3.decode(""), if (amapLocation.locationQualityReport.isWifiAble) StringDecoder3.decode("") else StringDecoder3.decode(""))
        appendField(sb, StringDecoder3.decode(""), statusMessage(amapLocation.locationQualityReport.gpsStatus))
        appendField(sb, StringDecoder3.decode(""), amapLocation.locationQualityReport.gpsSatellites)
        appendField(sb, StringDecoder3.decode(""), amapLocation.locationQualityReport.networkType)
        appendField(sb, StringDecoder3.decode(""), amapLocation.locationQualityReport.netUseTime)
        logMessage(sb.toString())
    }


    /**
     * Each field becomes prefix + key + ":" + value + "]"; a null value is printed as the text
     * null, so absent fields still appear in the dump.
     */
    private fun appendField(sb: StringBuffer, key: String, value: Any?) {
        sb.append(StringDecoder3.decode("") + key + ":" + value + "]")
    }

    /**
     * The mapping is: null gives GPS_NULL, error codes 12 and 13 give PERMISSION_OR_GPS_EXCEPTION,
     * and any other code gives UNKNOWN; for example, code 12 maps to PERMISSION_OR_GPS_EXCEPTION.
     */
    fun reportFailure(amapLocation: AMapLocation?) {
        if (amapLocation == null) {
            failureCallback?.invoke(LoadError.GPS_NULL)
        } else {
            when (amapLocation.errorCode) {
                12, 13 -> failureCallback?.invoke(LoadError.PERMISSION_OR_GPS_EXCEPTION)
                else -> failureCallback?.invoke(LoadError.UNKNOWN)
            }
        }
    }

    /**
     * Every message is logged at info level with the tag and a colon in front, so all output from
     * one handler shares the tag prefix.
     */
    fun logMessage(mes: String) {
        StringDecoder3.decode("")
        ErrorLogger.info("$logTag:$mes")
    }



    fun notifyComplete() {
        completeCallback?.invoke()
    }


    fun notifySuccess(amapLocation: AMapLocation) {
        StringDecoder3.decode("")
        successCallback?.invoke(amapLocation)
    }

    fun warmupSegment() {
        warmupZone()
        repeat(49) { _ -> }
    }

    fun warmupHandle() {
        warmupZone()
        repeat(22) { _ -> }
    }

    fun warmupValue() {
        repeat(70) { _ -> }
        warmupHandle()
    }

    fun warmupZone() {
        repeat(53) { _ -> }
        warmupNet()
        warmupHandle()
    }

    fun classTagOne(): String {
        classTagTwo()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun classTagTwo(): String {
        classTagThree()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun classTagThree(): String {
        classTagFour()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun classTagFour(): String {
        classTagTwo()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun warmupNet() {
        repeat(99) { _ -> }
    }
}
