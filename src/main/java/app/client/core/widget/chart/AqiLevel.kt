package app.client.core.widget.chart

import com.candroidire.projects.ctsknow.R

/** Air quality level by AQI value, upper bounds 50/100/150/200/300. */
enum class AqiLevel(private val max: Double, val names: String, val color: Int, val logo: Int) {
    good(50.0, "优", 0xFF00E400.toInt(), R.drawable.ic_aqi_good),
    satisfactory(100.0, "良", 0xFFFFFF00.toInt(), R.drawable.ic_aqi_satisfactory),
    moderate(150.0, "轻度污染", 0xFFFF7E00.toInt(), R.drawable.ic_aqi_moderate),
    poor(200.0, "中度污染", 0xFFFF0000.toInt(), R.drawable.ic_aqi_poor),
    very_poor(300.0, "重度污染", 0xFF99004C.toInt(), R.drawable.ic_aqi_very_poor),
    severe(Double.MAX_VALUE, "严重污染", 0xFF7E0023.toInt(), R.drawable.ic_aqi_severe);

    companion object {
        /** The level of an AQI value; no value reads as [good]. */
        @JvmStatic
        fun fromValue(value: Double?): AqiLevel {
            if (value == null || value.isNaN()) return good
            return entries.first { value <= it.max }
        }
    }
}
