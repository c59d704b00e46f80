package common

import app.client.core.widget.chart.AqiLevel
import app.map.data.WeatherData
import java.text.SimpleDateFormat
import java.util.Locale

/** What a row of the day list shows for one daily item: weekday, date, the day's high and its AQI level. */
class DailySource(
    val weekText: String,
    val dateText: String,
    val temperature: Int,
    val aqiLevel: AqiLevel,
) {
    companion object {
        @JvmStatic
        fun from(item: WeatherData.BeanDaily.BeanItem): DailySource {
            val time = item.getTime()
            return DailySource(
                SimpleDateFormat("EEE", Locale.CHINA).format(time),
                SimpleDateFormat("MM/dd", Locale.CHINA).format(time),
                item.getTemperatureMax(),
                item.getAqiEnum(),
            )
        }
    }
}
