/*
 * Maps the two-digit type part of an alert code to its Chinese name and icon; OTHER, with the
 * generic icon, stands for any code not listed.
 */
package app.client.core.widget.chart

import com.candroidire.projects.ctsknow.R

/** Weather alert type, the first two digits of an alert code. */
enum class AlertType(val code: String, val text: String, val logo: Int) {
    TYPHOON("01", "台风", R.drawable.ic_alert_type_typhoon),
    RAINSTORM("02", "暴雨", R.drawable.ic_alert_type_rainstorm),
    SNOWSTORM("03", "暴雪", R.drawable.ic_alert_type_snowstorm),
    COLD_WAVE("04", "寒潮", R.drawable.ic_alert_type_cold_wave),
    GALE("05", "大风", R.drawable.ic_alert_type_gale),
    SANDSTORM("06", "沙尘暴", R.drawable.ic_alert_type_sandstorm),
    HIGH_TEMPERATURE("07", "高温", R.drawable.ic_alert_type_high_temperature),
    DROUGHT("08", "干旱", R.drawable.ic_alert_type_drought),
    LIGHTNING("09", "雷电", R.drawable.ic_alert_type_lightning),
    HAIL("10", "冰雹", R.drawable.ic_alert_type_hail),
    FROST("11", "霜冻", R.drawable.ic_alert_type_frost),
    FOG("12", "大雾", R.drawable.ic_alert_type_fog),
    HAZE("13", "霾", R.drawable.ic_alert_type_haze),
    ROAD_ICING("14", "道路结冰", R.drawable.ic_alert_type_road_icing),
    OTHER("", "其他", R.drawable.ic_alert_type_generic);

    /**
     * OTHER is left out of the match, so it comes back only as the fallback: "07" gives
     * HIGH_TEMPERATURE, while "15" or null gives OTHER.
     */
    companion object {
        /** The type for a code; an unknown code reads as [OTHER]. */
        @JvmStatic
        fun fromCode(code: String?): AlertType =
            entries.firstOrNull { it != OTHER && it.code == code } ?: OTHER
    }
}
