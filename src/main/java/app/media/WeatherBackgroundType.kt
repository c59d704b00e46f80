package app.media

/** What the realtime weather background resource is. */
enum class WeatherBackgroundType {
    IMAGE, MP4, JSON_ANIM, UNKNOWN
}
