/*
 * Renders one day row of a forecast list through data binding. setData must run first: it stores
 * the day's DailySource, whether the row is today and the city, and builds a tint background from
 * the AQI level's color. bindHolder then fills in the week, the date and a line combining
 * temperature and air quality. It also shows a lazily created today label with the city name, but
 * only on today's row.
 */
package app.weather.items

import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.adapter.use.holder.ItemViewHolder as ItemHolder
import app.client.common.widget.timeline.City
import app.weather.main.data.binding.layout.item.DailyItemBinding
import cpc.zosvodcpc.lkma.ui.callback.TintDrawable
import app.drag.BaseItem
import com.candroidire.projects.ctsknow.R
import common.DailySource
import app.ui.StringDecoder3
import common.TodayLabelDrawable
import java.text.MessageFormat

// The "today" label shows the city's name as the city list titles it.
private val City.cityName: String get() = cityManagerList_CityTitle

class DailyWeatherItem : BaseItem(R.layout.cpcoleaese) {
    private var dataSource: DailySource? = null
    private var city: City? = null
    private var isToday = false

    /**
     * Built in setData from the AQI color. It stays null until a non-null source arrives and is
     * not cleared when a later setData passes null.
     */
    private var tempBackground: TintDrawable? = null
    /**
     * Created on the first bind, then reused by every later bind of this item.
     */
    private val todayBackgroundLazy = lazy { TodayLabelDrawable() }

    private val todayBackground: TodayLabelDrawable
        get() = todayBackgroundLazy.value

    override fun bindHolder(holder: ItemHolder<*>) {
        // Without a source nothing is bound, so a reused view keeps whatever it showed before.
        dataSource ?: return

        val binding = DataBindingUtil.bind<DailyItemBinding>(holder.contentView)
        binding?.weekView?.text = dataSource!!.weekText
        binding?.dateView?.text = dataSource!!.dateText
        // The temperature is converted with toInt before formatting. It is passed with the AQI
        // level's names as the two format arguments.
        val temperature: Int = dataSource!!.temperature.toInt()
        val airLevel = dataSource!!.aqiLevel
        binding?.tempView?.text =
            MessageFormat.format(StringDecoder3.decode(""), temperature, airLevel.names)
        // When no tint has been built, the view's current background is left in place.
        if (tempBackground != null) {
            binding?.tempView?.background = tempBackground
        }
        binding?.todayView?.background = todayBackground
        // INVISIBLE rather than GONE keeps the label's space in the row. The text is set only on
        // today's row and falls back to empty when no city was given.
        binding?.todayView?.visibility = if (isToday) View.VISIBLE else View.INVISIBLE
        if (isToday) binding?.todayView?.text = city?.cityName ?: ""
    }

    fun setData(source: DailySource?, isToDay: Boolean, weatherCity: City?) {
        isToday = isToDay
        city = weatherCity
        this.dataSource = source

        if (source != null) {
            this.tempBackground = TintDrawable(source.aqiLevel.color)
        }
    }

    /**
     * Returns the simple name written twice, e.g. DailyWeatherItemDailyWeatherItem. shortName and
     * alias call their neighbours, discard the results and return the same string.
     */
    fun displayName(): String {
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun shortName(): String {
        alias()
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun alias(): String {
        displayName()
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun idleWaitA() {
        for (i in 0 until 9) {
        }
    }

    fun idleWaitB() {
        for (i in 0 until 71) {
        }
    }

}
