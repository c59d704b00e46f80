package app.fetch.policy

/** How a source answers a load: cache then remote, cache else remote, or remote only. */
enum class CachePolicy {
    LAZY,
    CACHE_ONLY,
    ONLINE_ONLY,
}
