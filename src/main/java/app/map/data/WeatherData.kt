/*
 * Holds a weather report as nested Serializable beans: daily forecast items, hourly items, a
 * realtime snapshot, alerts and a location, any of which may be null. Most raw fields stay private
 * as numbers or code strings, and getters turn them into display values. They do this through enum
 * lookups in Skycon, AqiLevel, AlertLevel and AlertType, truncation of temperatures and pressure
 * to Int, and MessageFormat patterns decoded by StringDecoder3. Dates are kept as text, turned
 * into millis by TimeParser, and compared by formatting both sides with TimeUtils and a decoded
 * SimpleDateFormat pattern. BeanHourly also keeps a per-instance cache of hourly items grouped by
 * day, which getHourlyOfDay fills on its first call.
 */
package app.map.data

import android.text.format.DateUtils
import app.media.WeatherBackgroundType
import app.ui.Clock
import app.ui.ErrorLogger
import app.ui.StringDecoder3
import app.ui.TimeParser
import app.ui.TimeUtils
import app.ui.WindDirectionFormatter
import app.client.core.widget.chart.AlertLevel
import app.client.core.widget.chart.AlertType
import app.client.core.widget.chart.AqiLevel
import app.client.core.widget.chart.Skycon

import java.io.Serializable
import java.text.MessageFormat
import java.text.SimpleDateFormat

class WeatherData : java.io.Serializable {

    var daily: BeanDaily? = null
    var hourly: BeanHourly? = null
    var realtime: BeanRealtime? = null
    var alert: BeanAlert? = null
    var location: Location? = null
    class Location : java.io.Serializable {
        var adcode = ""
        var city = ""
        set(value) {
            field = value
        }
    }

     /**
      * Finds the daily item whose date matches the given time, defaulting to Clock.now(). Both the
      * time and each item's parsed date are formatted with the same decoded pattern, and the first
      * item whose text equals the time's text is returned. The result is null when daily or its
      * item list is null, or when no item matches.
      */
     fun getToDayDaily(time : Long = Clock.now()) : BeanDaily.BeanItem? {
        val now = TimeUtils.format(time,SimpleDateFormat(StringDecoder3.decode("")))
        return daily?.item?.firstOrNull {
            TimeUtils.format(TimeParser.parse(it.date),SimpleDateFormat(StringDecoder3.decode("")))==now
        }
    }

    class BeanDaily : java.io.Serializable {
        var item: List<BeanItem>? = null
        var forecast_keypoint: String = ""
        set(value) {
            field = value
        }

        class BeanItem : java.io.Serializable {
            var date: String = ""
            set(value) {
                field = value
            }
            private var skycon: String = ""
            private var skycon_08h_20h: String = ""
            private var skycon_20h_32h: String = ""
            /**
             * When the 08h–20h and 20h–32h skycons have the same text, that text is returned once.
             * Otherwise the two texts are joined with the daytime one first, so a day without a
             * change in weather doesn't show a repeated label.
             */
            fun get15SkyconAllDay() : String{
                val daySkycon = getSkycon_08h_20h()
                val nightSkycon = getSkycon_20h_32h()
                if(daySkycon.text == nightSkycon.text){
                    return daySkycon.text
                }
                return daySkycon.text + "" +nightSkycon.text
            }

            private var temperature_max: Double = 0.0
            private var temperature_min: Double = 0.0
            private var temperature_avg: Double = 0.0

            private var pressure_avg: Double = 0.0
            private var visibility_avg: Double = 0.0
            private var humidity_avg: Double = 0.0
            var astro: BeanAstro? = null

            var ultraviolet: BeanUltraviolet? = null

            var aqi: BeanAqi? = null

            var speed_min: BeanSpeedMin? = null
            var speed_max: BeanSpeedMax? = null
            var speed_avg: BeanSpeedAvg? = null
            var direction_avg: BeanDirectionAvg? = null

            var car_washing: BeanCarWashing? = null
            var cold_risk: BeanColdRisk? = null
            var cloudrate: BeanCloudrate? = null
            var dressing: BeanDressing? = null



            /**
             * Passes aqi?.value straight to AqiLevel.fromValue, so a missing aqi object reaches it
             * as null rather than 0.0.
             */
            fun getAqiEnum(): AqiLevel {
                return AqiLevel.fromValue(aqi?.value)
            }

            class BeanAstro : java.io.Serializable {
                var sunrise: String = ""
                set(value) {
                    field = value
                }
                var sunset: String = ""
                set(value) {
                    field = value
                }
            }

            class BeanDressing : java.io.Serializable {
                var desc: String = ""
                    set(value) {
                        field = value
                    }
                var index: Int = 0
                var sub_desc: String = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanCloudrate : java.io.Serializable {
                var desc: String = ""
                    set(value) {
                        field = value
                    }
                var value: Double = 0.0
                /**
                 * Scales the stored fraction to a percentage before formatting, so a value of 0.45
                 * is passed as 45.0 to the decoded MessageFormat pattern.
                 */
                fun getValueStr(): String {
                    return MessageFormat.format(StringDecoder3.decode(""), value * 100)
                }
            }

            class BeanColdRisk : java.io.Serializable {
                var desc: String = ""
                    set(value) {
                        field = value
                    }

                var index: Int = 0
                var sub_desc: String = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanCarWashing : java.io.Serializable {
                var desc: String = ""
                    set(value) {
                        field = value
                    }
                var index: Int = 0
                var sub_desc: String = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanSpeedMax : java.io.Serializable {
                var desc: String = ""
                    set(value) {
                        field = value
                    }
                var value: String = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanDirectionAvg : java.io.Serializable {
                var value = 0.0
                private var desc = ""
                /**
                 * Ignores the private desc field and derives the label from value through
                 * WindDirectionFormatter on every call.
                 */
                fun getDesc(): String {
                    return WindDirectionFormatter.format(value.toDouble())
                }
            }

            class BeanAqi : java.io.Serializable {
                var value = 0.0
                var desc = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanSpeedMin : java.io.Serializable {
                var desc: String = ""
                    set(value) {
                        field = value
                    }
                var value: String = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanSpeedAvg : java.io.Serializable {
                var desc: String = ""
                    set(value) {
                        field = value
                    }
                private var value: String = ""
                /**
                 * Parses the private string on each call; any text that toFloat rejects is
                 * swallowed and yields 0F, so callers can't tell a failed parse from a real zero.
                 */
                fun getValue(): Float {
                    var f = 0F
                    try {
                        f = value.toFloat()
                    }catch (e : Exception){
                    }
                    return f
                }
            }

            class BeanUltraviolet : java.io.Serializable {
                var index: Int = 0
                var desc: String = ""
                    set(value) {
                        field = value
                    }
                var sub_desc: String = ""
                    set(value) {
                        field = value
                    }
            }

            /**
             * toInt truncates toward zero, so 23.7 gives 23 and -3.7 gives -3; the max and min
             * getters below work the same way.
             */
            fun getTemperatureAvg(): Int {
                return temperature_avg.toInt()
            }
            fun getTemperatureAvgFormat(): String {
                return MessageFormat.format(StringDecoder3.decode(""), temperature_avg);
            }
            fun getHumidityAvgFormat(): String {
                // Humidity is stored as a fraction and multiplied by 100 before formatting, so
                // 0.62 is passed as 62.0.
                return MessageFormat.format(StringDecoder3.decode(""), humidity_avg*100);
            }
            fun getTemperatureMax(): Int {
                return temperature_max.toInt()
            }

            fun getTemperatureMin(): Int {
                return temperature_min.toInt()
            }

            fun getVisibilityAvgFormat(): String {
                return MessageFormat.format(StringDecoder3.decode(""), visibility_avg);
            }

            fun getPressureAvg(): Int {
                // Divides the raw pressure by 100 and truncates, so 101325.0 becomes 1013;
                // getPressureAvgFormat formats this truncated Int rather than the raw value.
                return (pressure_avg / 100).toInt()
            }
            fun getPressureAvgFormat(): String {
                return MessageFormat.format(StringDecoder3.decode(""), getPressureAvg())
            }

            fun getTime(): Long {
                return TimeParser.parse(date)
            }
            /**
             * Decides whether this day lies before today. Both the current time and this item's
             * date are formatted with the same decoded pattern, and the two strings are then
             * compared as integers.
             */
            fun isOverdue(): Boolean {
                val todayFormat = TimeUtils.format(Clock.now(),SimpleDateFormat(StringDecoder3.decode("")))
                val dateFormat = TimeUtils.format(getTime(),SimpleDateFormat(StringDecoder3.decode("")))
                return try{
                    // The comparison is numeric, so it only holds while the decoded pattern yields
                    // text that toInt accepts and that orders like the dates do.
                    dateFormat.toInt() < todayFormat.toInt()
                }catch (e : Exception){
                    ErrorLogger.log(e)
                    // A formatted string that doesn't parse as an Int is logged and the item is
                    // treated as overdue.
                    true
                }
            }

            /**
             * Each skycon getter maps its stored code string through Skycon.fromValue on every
             * call; nothing is cached.
             */
            fun getSkycon(): Skycon {
                return Skycon.fromValue(skycon)
            }

            fun getSkycon_08h_20h(): Skycon {
                return Skycon.fromValue(skycon_08h_20h)
            }

            fun getSkycon_20h_32h(): Skycon {
                return Skycon.fromValue(skycon_20h_32h)
            }
        }
    }

    /**
     * Hourly section. The items list stays private behind getItem, and mCache derives per-day
     * lists from that list on demand.
     */
    class BeanHourly : java.io.Serializable {
        var description: String = ""
            private set(value) {
                field = value
            }
        private var item: List<BeanItem>? = null

        fun getItem(): List<BeanItem> {
            // Never returns null; a missing list comes back as an empty list.
            return if (item == null) emptyList() else item!!
        }

        /**
         * Maps each formatted day key to that day's hourly items. As a LinkedHashMap it keeps the
         * days in first-seen order, which is the order the padding loop in getHourlyOfDay walks.
         */
        private val mCache = LinkedHashMap<String, MutableList<BeanItem>>()

        //获取指定日期的列表，没有则新建
        private fun getNotNull(key: String): MutableList<BeanItem> {
            if (mCache[key] != null) {
                return mCache[key]!!
            }
            mCache[key] = ArrayList()
            return mCache[key]!!
        }

        /**
         * Returns the hourly items for the day containing time. The first call groups all items by
         * day into mCache and pads short days. Later calls only look the day up, so changes to the
         * item list after that first call are not seen.
         */
        fun getHourlyOfDay(time: Long): List<BeanItem> {
            // The cache is built only while mCache is empty. A lookup of an unknown day still adds
            // an empty entry, so after any call the build is not repeated.
            if (mCache.isEmpty()) {
                for (item in getItem()) {
                    val key = TimeUtils.format(item.getDate(),formatDay)
                    getNotNull(key).add(item)
                }
                for (key in mCache.keys) {
                    val item = mCache[key]
                    // A day with fewer than 24 entries is topped up from the start of the next
                    // day's list. For example, 20 items plus a next day of 24 gives next[0] to
                    // next[3], for a total of 24. If the next day has only 2 items, the day ends
                    // with 22. Added items are the same objects, now listed under both days.
                    if (item!!.size < 24) {
                        //数据缺失的话使用一下方法次日数据将其补齐
                        val day = TimeUtils.format(TimeUtils.parse(key,formatDay)+ DateUtils.DAY_IN_MILLIS,formatDay)
                        var next = mCache[day]
                        // A missing next day is replaced by a fresh empty list that is not stored
                        // in mCache, so nothing is added for that day.
                        if(next==null){
                            next = ArrayList()
                        }
                        for (i in 0 until (24 - item.size)){
                            // Stops adding once the next day's list runs out, so a day may stay
                            // below 24 entries.
                            if(next.size>i){
                                item.add(next[i])
                            }
                        }
                    }
                }
            }

            // An unknown day yields an empty list, and getNotNull stores it in mCache as a side
            // effect.
            val key  = TimeUtils.format(time,formatDay)
            return getNotNull(key)

        }

        companion object {
            /**
             * formatDay is created once, lazily, and shared by every BeanHourly instance through
             * the companion object.
             */
            private val formatDay by lazy { SimpleDateFormat(StringDecoder3.decode("")) }
            private val formatHour by lazy { SimpleDateFormat(StringDecoder3.decode("")) }
        }

        /**
         * One hourly entry. Its wind fields reuse the realtime BeanSpeed and BeanDirection types,
         * and its aqi reuses the daily BeanAqi, so the same formatting rules apply here.
         */
        class BeanItem : java.io.Serializable {
            private var temperature = 0.0
            var description = ""
                private set
            var cloudrate: BeanCloudrate? = null
                private set
            private var wind_speed: BeanRealtime.BeanSpeed? = null

            private var wind_direction: BeanRealtime.BeanDirection? = null
            private var date = ""
            private var skycon = ""
            fun getSkycon(): Skycon {
                return Skycon.fromValue(skycon)
            }
            var aqi: BeanDaily.BeanItem.BeanAqi? = null
                private set

            fun getAqiEnum(): AqiLevel {
                return AqiLevel.fromValue(aqi?.value)
            }

            /**
             * Parses the stored date text on every call; getHourlyOfDay uses this value to group
             * the entry by day.
             */
            fun getDate(): Long {
                return TimeParser.parse(date)
            }

            fun getTemperature(): Int {
                return temperature.toInt()
            }

            fun getWindDirection(): BeanRealtime.BeanDirection? {
                return wind_direction
            }

            fun getWindSpeed(): BeanRealtime.BeanSpeed? {
                return wind_speed
            }

            class BeanCloudrate : java.io.Serializable {
                var desc: String = ""
                    set(value) {
                        field = value
                    }
                var value: Double = 0.0
            }
        }
    }

    /**
     * Current conditions. Raw numbers stay private or read-only, and the getters below truncate
     * and format them, while the skycon strings are mapped through Skycon on each read.
     */
    class BeanRealtime : java.io.Serializable {
        var aqi: BeanDaily.BeanItem.BeanAqi? = null
            private set
        var astro: BeanDaily.BeanItem.BeanAstro? = null
        var cloudrate: BeanCloudrate? = null
        var speed: BeanSpeed? = null
        var direction: BeanDirection? = null

        private var humidity = 0.0
        private var temperature_max = 0.0
        private var temperature_min =0.0
        var visibility = 0.0
            private set
        var ultraviolet: BeanUltraviolet? = null
        var cold_risk: BeanDaily.BeanItem.BeanColdRisk? = null
        var comfort: BeanComfort? = null
        var dressing: BeanDaily.BeanItem.BeanDressing? = null
        var car_washing: BeanDaily.BeanItem.BeanCarWashing? = null
        private var temperature = 0.0
        private var apparent_temperature = 0.0
        var pm25 = 0.0
            private set
        var pm10 = 0.0
            private set
        var no2 = 0.0
            private set
        var o3 = 0.0
            private set
        var so2 = 0.0
            private set
        private var co = 0.0
        private var pressure = 0.0
        private var bg_resource: WeatherBackground? = null
        /**
         * Returns a fresh default WeatherBackground when none was set, so callers never get null.
         * Its type of 0 maps to IMAGE.
         */
        fun getWeatherBackground(): WeatherBackground {
            return if (bg_resource == null) WeatherBackground() else bg_resource!!
        }

        //天气背景
        class WeatherBackground  : Serializable{
            var url = ""
            set(value){
                field = value
            }
            private var type = 0
            /**
             * Maps the raw type code: 0 to IMAGE, 1 to MP4, 2 to JSON_ANIM, and any other number
             * to UNKNOWN.
             */
            fun getType(): WeatherBackgroundType {
                return when(type){
                    0-> WeatherBackgroundType.IMAGE
                    1-> WeatherBackgroundType.MP4
                    2-> WeatherBackgroundType.JSON_ANIM
                    else->{
                        WeatherBackgroundType.UNKNOWN
                    }
                }
            }

        }
        //云量
        class BeanCloudrate : java.io.Serializable {
            private var desc: String = ""
            private var value: Double = 0.0
            /**
             * Like the daily cloud rate, the fraction is multiplied by 100 before formatting, so
             * 0.3 is passed as 30.0.
             */
            fun getValueStr(): String {
                return MessageFormat.format(StringDecoder3.decode(""), value * 100)
            }
        }

        //风向
        class BeanDirection : java.io.Serializable {
            private var desc: String = ""
            private var value: Double = 0.0
            /**
             * The stored desc is not used; the text comes from WindDirectionFormatter applied to
             * the stored angle value.
             */
            fun getDesc(): String {
                return WindDirectionFormatter.format(value)
            }
        }


        //风速
        class BeanSpeed : java.io.Serializable {
            var desc: String = ""
                private set
            private var value: Double = 0.0
            /**
             * The stored value is truncated to the level, so 4.9 gives level 4.
             */
            fun getLevel(): Int {
                return value.toInt()
            }
            /**
             * Levels 0 through 8 each get their own decoded label. Any other level, including
             * negative ones, falls through to the numeric form below.
             */
            fun getWindLevel(): String {
                when(getLevel()){
                    0-> return StringDecoder3.decode("")
                    1-> return StringDecoder3.decode("")
                    2-> return StringDecoder3.decode("")
                    3-> return StringDecoder3.decode("")
                    4-> return StringDecoder3.decode("")
                    5-> return StringDecoder3.decode("")
                    6-> return StringDecoder3.decode("")
                    7-> return StringDecoder3.decode("")
                    8-> return StringDecoder3.decode("")

                }
                // For levels outside 0–8 the text is the number followed by a decoded suffix, so
                // level 12 starts with "12".
                return getLevel().toString()+ StringDecoder3.decode("")
            }
        }

        //舒适度
        class BeanComfort : java.io.Serializable {
            private var desc: String = ""
            private var index: Int = 0
        }

        //紫外线
        class BeanUltraviolet : java.io.Serializable {
            var desc: String = ""
                private set(value) {
                    field = value
                }
            private var index: Int = 0
            var sub_desc: String = ""
            set(value){
                field = value
            }
        }


        private var skycon = ""

        private var skycon_08h_20h = ""
        private var skycon_20h_32h = ""
        private var date: String = ""
        fun getSkycon(): Skycon {
            return Skycon.fromValue(skycon)
        }
        /**
         * Builds the whole-day text: if getSkyconAllDay_equal finds both halves read the same, the
         * daytime text is given once. Otherwise the daytime and night texts are joined, daytime
         * first.
         */
        fun getSkyconAllDay(): String {
            return if(getSkyconAllDay_equal()){
                Skycon.fromValue(skycon_08h_20h).text
            }else{
                Skycon.fromValue(skycon_08h_20h).text+""+Skycon.fromValue(skycon_20h_32h).text
            }
        }
        fun getSkyconAllDay_equal():Boolean{
            return Skycon.fromValue(skycon_08h_20h).text == Skycon.fromValue(skycon_20h_32h).text
        }
        fun getAqiEnum(): AqiLevel {
            return AqiLevel.fromValue(aqi?.value)
        }

        fun getSkycon_08h_20h(): Skycon {
            return Skycon.fromValue(skycon_08h_20h)
        }

        /**
         * Stores the enum's value string, the same form that getSkycon reads back through
         * Skycon.fromValue.
         */
        fun setSkycon(style: Skycon) {
            skycon = style.value
        }

        fun getSkycon_20h_32h(): Skycon {
            return Skycon.fromValue(skycon_20h_32h)
        }

        fun getDate(): Long {
            return TimeParser.parse(date)
        }

        fun getCo(): Double {
            return co
        }

        fun getTemperature(): Int {
            return temperature.toInt()
        }
        fun getTemperatureApparent(): Int {
            return apparent_temperature.toInt()
        }
        fun getTemperatureMax(): Int {
            return temperature_max.toInt()
        }

        fun getTemperatureMin(): Int {
            return temperature_min.toInt()
        }

        fun getTemperatureStr(): String {
            return getTemperature().toString()
        }

        fun getTemperatureApparentFormat(): String {
            return MessageFormat.format(StringDecoder3.decode(""), getTemperatureApparent());
        }

        fun getTemperatureFormat(): String {
            return MessageFormat.format(StringDecoder3.decode(""), getTemperature());
        }

        fun getPressure(): Int {
            // Float division by 100 and then truncation, so 100850.0 gives 1008; getPressureFormat
            // formats this Int.
            return (pressure / 100f).toInt()
        }

        fun getPressureFormat(): String {
            return MessageFormat.format(StringDecoder3.decode(""), getPressure());
        }


        fun getHumidityFormat(): String {
            // Humidity is a fraction scaled by 100 before formatting, so 0.8 is passed as 80.0.
            return MessageFormat.format(StringDecoder3.decode(""), humidity*100);
        }


        fun getVisibilityFormat(): String {
            return MessageFormat.format(StringDecoder3.decode(""), visibility);
        }
    }

    /**
     * Alert section. As in BeanHourly, the private item list is exposed through getItem as a list
     * that is never null.
     */
    class BeanAlert : java.io.Serializable {
        var description: String = ""
            private set(value) {
            field = value
        }
        private var item: List<BeanItem>? = null
        fun getItem(): List<BeanItem> {
            return if (item == null) emptyList() else item!!
        }

        /**
         * Replaces any parsed alerts with two sample items built by debug1 and debug2.
         */
        fun debugItem() {
            item = ArrayList<BeanItem>().apply {
                add(BeanItem().debug1())
                add(BeanItem().debug2())
            }
        }

        class BeanItem : java.io.Serializable {
            var publish_time: String = ""
            set(value) {
                field = value
            }
            var code: String = ""
            set(value) {
                field = value
            }

            /**
             * The code string packs the alert type in characters 0–1 and the level in characters
             * 2–3. Both getters need at least four characters, or substring throws.
             */
            fun getCodeLevel():AlertLevel{
                return AlertLevel.fromCode(code.substring(2,4))
            }
            fun getCodeType(): AlertType {
                return AlertType.fromCode(code.substring(0,2))
            }

            var status: String = ""
            set(value) {
                field = value
            }
            var location: String = ""
            set(value) {
                field = value
            }
            var source: String = ""
            set(value) {
                field = value
            }
            var title: String = ""
            set(value) {
                field = value
            }
            var description: String = ""
            set(value) {
                field = value
            }

            /**
             * Fills every field with a decoded sample value and returns this, so it can be chained
             * right after the constructor as debugItem does; debug2 does the same with its own
             * values.
             */
            fun debug1() : BeanItem{
                publish_time = StringDecoder3.decode("")
                code = StringDecoder3.decode("")
                status = StringDecoder3.decode("")
                location = StringDecoder3.decode("")
                source = StringDecoder3.decode("")
                title = StringDecoder3.decode("")
                description = StringDecoder3.decode("")
                return this
            }

            fun debug2() : BeanItem{
                publish_time = StringDecoder3.decode("")
                code = StringDecoder3.decode("")
                status = StringDecoder3.decode("")
                location = StringDecoder3.decode("")
                source = StringDecoder3.decode("")
                title = StringDecoder3.decode("")
                description = StringDecoder3.decode("")
                return this
            }

        }
    }

}
