package support

/** How far the servers' clock is from this device's, from the last answer. */
object ServerTime {
    @Volatile
    var offset = 0L
        private set

    fun update(serverTime: Long, latency: Long) {
        offset = serverTime + latency - System.currentTimeMillis()
    }
}
