package app.ui

import java.util.Calendar

/** Which day the forecast pages open on: today, as a day number (days since 1970-01-01, local time). */
class TabSource {
    companion object {
        fun current(): Int = dayOf(Clock.now())

        fun dayOf(time: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
            return Math.floorDiv(time + offset, 86_400_000L).toInt()
        }
    }
}
