package app.client.core.widget.chart

import com.candroidire.projects.ctsknow.R

/** Weather alert level, the two digits after the type in an alert code. */
enum class AlertLevel(val code: String, val text: String, val textcolor: Int, val bgid_bit: Int) {
    BLUE("01", "蓝色", 0xFF1E6FD9.toInt(), R.drawable.bg_alert_level_blue),
    YELLOW("02", "黄色", 0xFFB8860B.toInt(), R.drawable.bg_alert_level_yellow),
    ORANGE("03", "橙色", 0xFFE67E00.toInt(), R.drawable.bg_alert_level_orange),
    RED("04", "红色", 0xFFD32F2F.toInt(), R.drawable.bg_alert_level_red);

    companion object {
        /** The level for a code; an unknown code reads as [BLUE], the lowest. */
        @JvmStatic
        fun fromCode(code: String?): AlertLevel = entries.firstOrNull { it.code == code } ?: BLUE
    }
}
