package app.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Reads the server's times, e.g. `2026-12-16T00:00+08:00`, as epoch milliseconds (0 when absent or unreadable). */
object TimeParser {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mmXXX"

    fun parse(text: String?): Long {
        if (text.isNullOrBlank()) return 0L
        return try {
            SimpleDateFormat(PATTERN, Locale.US).parse(text.trim())?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    fun toMillis(text: String?): Long = parse(text)
}
