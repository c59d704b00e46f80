/*
 * Binds one hour slot of an hourly forecast to the HourItemView in its layout. setData stores the
 * hour's data, whether it belongs to today, and the day's astro record. bindHolder then hands them
 * on: the today flag goes to setShowNow, and the hour data, sunrise, sunset and current time go to
 * setSunTimes.
 */
package app.weather.items

import app.base.adapter.use.holder.ItemViewHolder as ItemHolder
import app.weather.main.core.weather.HourData
import app.client.common.widget.timeline.HourItemView
import app.drag.BaseItem
import app.map.data.WeatherData
import com.candroidire.projects.ctsknow.R
import app.ui.TimeUtils

class HourWeatherItem : BaseItem(R.layout.cpcoleadns) {
    private var hourData: HourData? = null
    private var isToday = false
    /**
     * May be null, in which case both sun times passed to the view are null.
     */
    private var astro: WeatherData.BeanDaily.BeanItem.BeanAstro? = null
    fun idleWaitC() {
        for (i in 0 until 94) {
        }
        idleWaitE()
    }

    fun idleWaitE() {
        for (i in 0 until 42) {
        }
    }

    /**
     * Nothing is bound before setData supplies hour data. The current time is read at bind time,
     * so each rebind passes a fresh value.
     */
    override fun bindHolder(holder: ItemHolder<*>) {
        val data = hourData ?: return
        val hourView: HourItemView = holder.getView(R.id.hour_24)
        hourView.setShowNow(isToday)
        hourView.setSunTimes(data, astro?.sunrise, astro?.sunset, TimeUtils.now())
    }

    /**
     * Must be called before the item is bound; each later call replaces all three stored values.
     */
    fun setData(
        hourData: HourData,
        isToDay: Boolean,
        astro: WeatherData.BeanDaily.BeanItem.BeanAstro?
    ) {
        isToday = isToDay
        this.hourData = hourData
        this.astro = astro
    }

    fun displayName(): String {
        caption()
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun shortName(): String {
        caption()
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    /**
     * Returns the simple name written twice, e.g. HourWeatherItemHourWeatherItem. displayName and
     * shortName call it, discard the result and return the same string.
     */
    fun caption(): String {
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun idleWaitD() {
        for (i in 0 until 39) {
        }
    }

    fun idleWaitF() {
        for (i in 0 until 84) {
        }
    }


}
