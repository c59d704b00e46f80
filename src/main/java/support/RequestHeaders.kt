package support

import app.ui.DeviceInfoProvider
import app.ui.ParamsSupplier

/** The headers of each request to the app's servers: the device's signed parameters. */
object RequestHeaders {
    private val provider = DeviceInfoProvider()

    fun provider(): ParamsSupplier = provider
}
