/*
 * A BaseTask that, when called, asks WeatherManager's shared instance for the location, bound to
 * the given lifecycle. A located record becomes a City for the callback set by observe, and then
 * the task completes. If observe was not called first, the city is dropped. No location fails the
 * task with a TipException.
 */
package app.exit.lifecycle

import androidx.lifecycle.Lifecycle
import app.client.common.widget.timeline.City
import app.client.module.task.event.stream.dispatch.BaseTask
import app.core.error.TipException
import app.fetch.policy.WeatherManager
import app.weather.module.base.activity.BaseActivity

/** Locates the device for the screen's lifetime and hands the located city to [observe]'s callback. */
class GpsStateSource(private val activity: BaseActivity<*>, lifecycle: Lifecycle?) : LifecycleTask(lifecycle) {
    private var callback: ((City) -> Unit)? = null

    fun observe(callback: (City) -> Unit): BaseTask {
        this.callback = callback
        return this
    }

    override fun call() {
        WeatherManager.instanceLazy.registerCallbacks({ record ->
            callback?.invoke(City(record))
            complete()
        }, { handleError(TipException("no location")) }, lifecycle)
    }
}
