package app.ui

/** The time the app goes by. */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
