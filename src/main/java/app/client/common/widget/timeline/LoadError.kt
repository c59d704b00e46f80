package app.client.common.widget.timeline

/** Why a location could not be had. */
enum class LoadError {
    NETWORK_EXCEPTION,
    GPS_NULL,
    PERMISSION_OR_GPS_EXCEPTION,
    UNKNOWN,
}
