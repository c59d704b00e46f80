/*
 * Shows one forecast day as a vertical list of typed items inside a RecyclerView that is itself
 * this holder's item view. Each bind reads the selected city's weather from CityViewModel, takes
 * the day at the bound position and rebuilds the list: header, hours from that day's time, daily
 * details, life indexes and an ad slot.
 */
package app.weather.items

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.use.holder.ItemViewHolder
import app.drag.BaseItem
import app.drag.TypedItemAdapter
import app.exit.lifecycle.CyclicArray
import app.jalvatia.CityViewModel
import app.map.data.WeatherData
import app.media.AdViewHolder
import app.weather.main.core.weather.HourData
import com.candroidire.projects.ctsknow.R
import lifecycle.AdUtils
import support.AdCallbackBase
import support.DailyWeather
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One day's page of the 15-day tab: the day's head, its hours, details and life indexes, and an ad
 * whose slot id goes round [adIds].
 */
class AdAdapter(context: Context, private val adIds: CyclicArray<String>) : AdViewHolder(RecyclerView(context)) {
    private val items = TypedItemAdapter<BaseItem>()

    /**
     * itemView is the RecyclerView passed to the super constructor, so the cast holds;
     * match-parent params make the page fill its container.
     */
    init {
        val list = itemView as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = items
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onBind(position: Int, viewModels: ViewModelProvider) {
        // With no selected city, weather or day at this position, the bind returns before
        // clearing, so the page keeps its last items.
        val weather = viewModels[CityViewModel::class.java].selectedCity.value?.location?.value ?: return
        val day = weather.daily?.item?.getOrNull(position) ?: return
        items.clearItems()
        items.addItem(DayHeader(day))
        // Keeps hours whose hour ends after the day's time, at most 24; e.g. for a day at 00:00,
        // the 23:00 item is dropped because 23:00 plus an hour is not later, and 00:00 onward
        // stays.
        items.addItem(HourWeatherItem().apply { setData(HourData.from(weather, day.getTime()), false, day.astro) })
        items.addItem(CurrentWeatherAdapter().apply { bindCurrentWeather(DailyWeather(day)) })
        items.addItem(LifeIndexAdapter().apply { bindDailyItem(day) })
        // next is called on every bind, so rebinding a page requests its ad under the following
        // slot id.
        items.addItem(AdSlot(adIds.next()))
        items.notifyDataSetChanged()
    }

    /** The day: its date, sky, high and low, wind, air and sun. */
    private class DayHeader(private val day: WeatherData.BeanDaily.BeanItem) : BaseItem(R.layout.item_day_header) {
        /**
         * Null wind, astro or air values print as empty text or an AQI of 0 instead of failing;
         * the date format is rebuilt from its string resource on each bind.
         */
        override fun bindHolder(holder: ItemViewHolder<*>) {
            val res = holder.context.resources
            holder.setText(R.id.day_date, SimpleDateFormat(res.getString(R.string.day_date_pattern)).format(Date(day.getTime())))
            holder.getView<ImageView>(R.id.day_icon).setImageResource(day.getSkycon_08h_20h().logo.iconRes)
            holder.setText(R.id.day_temperature, res.getString(R.string.day_temperature, day.getTemperatureMax(), day.getTemperatureMin()))
            holder.setText(R.id.day_sky, res.getString(R.string.day_sky, day.getSkycon_08h_20h().text, day.getSkycon_20h_32h().text))
            holder.setText(R.id.day_wind, res.getString(R.string.day_wind, day.direction_avg?.getDesc().orEmpty(), day.speed_avg?.desc.orEmpty()))
            holder.setText(R.id.day_aqi, res.getString(R.string.day_aqi, (day.aqi?.value ?: 0.0).toInt(), day.getAqiEnum().names))
            holder.setText(R.id.day_sun, res.getString(R.string.day_sun, day.astro?.sunrise.orEmpty(), day.astro?.sunset.orEmpty()))
        }
    }

    /** An ad in the page, from the ad stand-in, under the slot id it was given. */
    private class AdSlot(private val adId: String) : BaseItem(R.layout.item_ad_slot) {
        override fun bindHolder(holder: ItemViewHolder<*>) {
            val slot = holder.getView<FrameLayout>(R.id.ad_slot)
            // Clears the previous ad first because holders are reused; a context that is not an
            // Activity is passed on as null.
            slot.removeAllViews()
            AdUtils.loadAd(holder.context as? Activity, adId, AdUtils.getScreenWidth(), 0f, object : AdCallbackBase() {
                override fun onLoaded(view: android.view.View) {
                    slot.addView(view)
                }
            })
        }
    }
}
