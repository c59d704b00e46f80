package app.ui

import androidx.lifecycle.Lifecycle

/** One-shot location requests; the answer goes to the listener until [Lifecycle] ends. */
interface LocationProvider {
    fun requestLocation(listener: ErrorListener, lifecycle: Lifecycle?)

    fun requestBatterySaving(listener: ErrorListener, lifecycle: Lifecycle?)

    fun requestDeviceSensors(listener: ErrorListener, lifecycle: Lifecycle?)

    fun requestCached(listener: ErrorListener, lifecycle: Lifecycle?)
}
