/*
 * Renders one city's weather as a RecyclerView of typed items inside a pager page. When the page
 * gets a position, it drops its old observer, shows a header-only placeholder for the city there,
 * and then observes that city's LiveData<WeatherData>. Each value rebuilds the whole list in this
 * order: header, hours, trend, one row per daily item, then the details and life indexes when
 * realtime data exists. onRelease detaches the observer. Header and Trend bind their layouts and
 * route taps to other screens.
 */
package app.weather.module.home.today

import android.Manifest
import android.app.Activity
import android.content.Context
import app.ui.TabSource
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.use.holder.ItemViewHolder
import app.client.common.widget.timeline.City
import app.client.core.widget.chart.WeatherChartView
import app.client.core.widget.chart.WeatherDay
import app.drag.BaseItem
import app.drag.TypedItemAdapter
import app.exit.lifecycle.PageView
import app.feature.home.weather.OpenLocationDialog
import app.fetch.policy.WeatherManager
import app.home.CovidActivity
import app.jalvatia.CityViewModel
import app.map.data.WeatherData
import app.media.AqiGaugeView
import app.media.ResourceUtils
import app.ui.ActivityNavigator
import app.ui.Clock
import app.weather.items.CurrentWeatherAdapter
import app.weather.items.DailyWeatherItem
import app.weather.items.HourWeatherItem
import app.weather.items.LifeIndexAdapter
import app.weather.module.base.activity.BaseActivity
import app.weather.main.core.weather.HourData
import com.candroidire.projects.ctsknow.R
import common.DailySource
import support.DailyWeather

/**
 * One city's page of the Weather tab: now, the air, the next hours, the 15-day trend, the days, the
 * details and the life indexes of the city at the page's position in [model]'s list. Without the
 * location permission, tapping the un-located city asks for it ([OpenLocationDialog]).
 */
class WeatherPage(context: Context, private val model: CityViewModel, private val owner: LifecycleOwner) :
    PageView<CityViewModel>(context) {
    private val list = RecyclerView(context)
    private val items = TypedItemAdapter<BaseItem>()
    /**
     * The LiveData being observed is kept so that onWeather, which is a single reused instance,
     * can be removed from it later.
     */
    private var shown: LiveData<WeatherData>? = null
    private val onWeather = Observer<WeatherData> { show(it) }

    init {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = items
        addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Removing the observer first stops a reused page from getting the previous city's updates. If
     * no city exists at the position, the page keeps its old items and observes nothing.
     */
    override fun onPositionChanged(position: Int) {
        shown?.removeObserver(onWeather)
        val item = model.cityList.value?.getOrNull(position) ?: return
        items.clearItems()
        // The weather is null here, so the header shows only the name or the locating text until
        // data arrives.
        items.addItem(Header(item.getCity(), null))
        items.notifyDataSetChanged()
        // LiveData hands an observer its current value once the owner is active, so a value the
        // city already holds replaces the placeholder at once.
        shown = item.location.also { it.observe(owner, onWeather) }
    }

    override fun onRelease() {
        shown?.removeObserver(onWeather)
        shown = null
    }

    fun scrollToTop() = list.scrollToPosition(0)

    private fun show(weather: WeatherData) {
        // The city is looked up again by position at each value rather than captured, so the
        // header names the list's present entry.
        val city = model.cityList.value?.getOrNull(position)?.getCity()
        items.clearItems()
        items.addItem(Header(city, weather))
        items.addItem(HourWeatherItem().apply { setData(HourData.from(weather, Clock.now()), true, weather.realtime?.astro) })
        items.addItem(Trend(weather))
        // The row whose TabSource.dayOf equals TabSource.current() is flagged. Every other daily
        // row is not.
        weather.daily?.item?.forEach { day ->
            items.addItem(DailyWeatherItem().apply { setData(DailySource.from(day), TabSource.dayOf(day.getTime()) == TabSource.current(), city) })
        }
        // The details and life-index items both need realtime data, and both are left out when it
        // is null.
        weather.realtime?.let { now ->
            items.addItem(CurrentWeatherAdapter().apply { bindCurrentWeather(DailyWeather(now)) })
            items.addItem(LifeIndexAdapter().apply { bindRealtimeItem(now) })
        }
        items.notifyDataSetChanged()
    }

    /** The city, the weather now and the air; its entries open the details, the alert and the COVID figures. */
    private class Header(private val city: City?, private val weather: WeatherData?) : BaseItem(R.layout.item_weather_header) {
        override fun bindHolder(holder: ItemViewHolder<*>) {
            val context = holder.context
            val cityName = holder.getView<TextView>(R.id.weather_city)
            // A null city or an empty id shows the locating string instead of a title.
            cityName.text = if (city == null || city.id.isEmpty()) context.getString(R.string.weather_locating) else city.getCityManagerList_CityTitle()
            cityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (city?.isShowGpsIco == true) com.third.party.tts.R.drawable.ic_local_black else 0, 0)
            cityName.setOnClickListener {
                val activity = context as? FragmentActivity
                // The tap does something only when the context is a FragmentActivity and fine
                // location is not granted.
                if (activity != null && !BaseActivity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    val model = ViewModelProvider(activity)[CityViewModel::class.java]
                    // The dialog's arguments are ignored: any outcome calls flush on the
                    // activity's CityViewModel.
                    OpenLocationDialog { _, _, _ -> model.flush() }.show(activity.supportFragmentManager, null)
                }
            }
            holder.getView<View>(R.id.weather_cities).setOnClickListener { ActivityNavigator.openCityManager(context as? Activity) }
            holder.getView<View>(R.id.weather_settings).setOnClickListener { ActivityNavigator.openSettings(context as? Activity) }
            holder.setText(R.id.weather_update_time, WeatherManager.instanceLazy.getUpdateTimeText(city))
            val now = weather?.realtime
            holder.setText(R.id.weather_temperature, if (now == null) "" else context.getString(R.string.weather_now, now.getTemperature()))
            holder.setText(R.id.weather_sky, now?.getSkycon()?.text ?: "")
            // Without realtime data the gauge is hidden. A missing AQI value shows as 0, and a
            // fractional one is truncated, for example 57.9 becomes 57.
            holder.getView<View>(R.id.weather_aqi).visibility = if (now == null) View.GONE else View.VISIBLE
            now?.let { holder.getView<AqiGaugeView>(R.id.weather_aqi).setAqi((it.aqi?.value ?: 0.0).toInt(), R.drawable.ic_aqi_logo) }
            // The tap does nothing before weather arrives. A null city is passed as a new empty
            // City.
            holder.getView<View>(R.id.weather_now).setOnClickListener {
                if (weather != null) ActivityNavigator.openWithJson(context as? Activity, weather, city ?: City())
            }
            // Only the first alert item is shown, and the view is gone when there is none.
            val alert = weather?.alert?.getItem()?.firstOrNull()
            val alertView = holder.getView<TextView>(R.id.weather_alert)
            alertView.visibility = if (alert == null) View.GONE else View.VISIBLE
            alertView.text = alert?.title
            alertView.setOnClickListener { ActivityNavigator.openDetail(context as? Activity, alert, city ?: City()) }
            holder.getView<View>(R.id.weather_covid).setOnClickListener { CovidActivity.start(context) }
        }
    }

    /** The 15-day trend; a tapped day opens that day in the 15-day tab (the main screen handles the bus event). */
    private class Trend(private val weather: WeatherData) : BaseItem(R.layout.item_weather_trend) {
        override fun bindHolder(holder: ItemViewHolder<*>) {
            val chart = holder.getView<WeatherChartView>(R.id.weather_trend)
            chart.setData(WeatherDay.listOf(holder.context, weather))
            // The tapped day's time is posted through ActivityNavigator.postTimestamp.
            chart.setOnClickWeatherListener { day -> ActivityNavigator.postTimestamp(day.getTime()) }
        }
    }
}
