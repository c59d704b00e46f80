package app.weather.items

import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.adapter.use.holder.ItemViewHolder as ItemHolder
import app.client.common.widget.timeline.City as WeatherCity
import app.weather.main.data.binding.layout.item.DailyItemBinding
import cpc.zosvodcpc.lkma.ui.callback.TintDrawable
import app.drag.BaseItem
import com.candroidire.projects.ctsknow.R
import common.DailySource
import app.ui.StringDecoder3
import common.TodayLabelDrawable
import java.text.MessageFormat

// The "today" label shows the city's name as the city list titles it.
private val WeatherCity.cityName: String get() = cityManagerList_CityTitle

class DailyWeatherItem : BaseItem(R.layout.cpcoleaese) {
    private var dataSource: DailySource? = null
    private var city: WeatherCity? = null
    private var isToday = false

    private var background: TintDrawable? = null
    private val backgroundLazy = lazy { TodayLabelDrawable() }

    private val background0: TodayLabelDrawable
        get() = backgroundLazy.value

    override fun bindHolder(holder: ItemHolder<*>) {
        dataSource ?: return

        val binding = DataBindingUtil.bind<DailyItemBinding>(holder.contentView)
        binding?.weekView?.text = dataSource!!.weekText
        binding?.dateView?.text = dataSource!!.dateText
        val temperature: Int = dataSource!!.temperature.toInt()
        val airLevel = dataSource!!.aqiLevel
        binding?.tempView?.text =
            MessageFormat.format(StringDecoder3.decode(""), temperature, airLevel.names)
        if (background != null) {
            binding?.tempView?.background = background
        }
        binding?.todayView?.background = background0
        binding?.todayView?.visibility = if (isToday) View.VISIBLE else View.INVISIBLE
        if (isToday) binding?.todayView?.text = city?.cityName ?: ""
    }

    fun setData(mDataSource: DailySource?, isToDay: Boolean, mWeatherCity: WeatherCity?) {
        isToday = isToDay
        city = mWeatherCity
        this.dataSource = mDataSource

        if (mDataSource != null) {
            this.background = TintDrawable(mDataSource.aqiLevel.color)
        }
    }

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
