package app.city.search

import android.Manifest
import app.client.common.widget.timeline.City
import app.fetch.policy.WeatherManager
import app.weather.module.base.activity.BaseActivity

/**
 * The "located city" row of the city search: asks for the location permission (request 2731 when it
 * has to go through the app's settings), locates the device and reports the located city.
 */
class GpsCityPicker(private val activity: BaseActivity<*>) {

    interface Callback {
        fun onStart()
        fun onCitySelected(city: City)
        fun onFailed()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun startLocating() {
        activity.requestWithDialog({ retry() }, { callback?.onFailed() }, {}, 2731, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Locates now: the permission is granted. */
    fun retry() {
        callback?.onStart()
        WeatherManager.instanceLazy.registerCallbacks(
            { callback?.onCitySelected(City(it)) }, { callback?.onFailed() }, activity.lifecycle
        )
    }
}
