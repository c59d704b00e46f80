/*
 * Shows six current-weather readings from a DailyWeather as tiles in a nested three-column grid.
 * The outer item attaches its own private item adapter to the inner RecyclerView each time it is
 * bound, while bindCurrentWeather rebuilds that adapter's tile list. The grid reads whatever the
 * shared adapter holds, so the two calls are not tied to one order. Each tile is a WeatherItem
 * that shows a value, a title and an icon, and reports clicks to Analytics with its title.
 */
package app.weather.items

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.loading.Analytics
import app.base.adapter.use.holder.ItemViewHolder as ItemHolder
import app.drag.BaseItem
import app.drag.TypedItemAdapter as DragItemAdapter
import com.candroidire.projects.ctsknow.R
import support.DailyWeather
import app.ui.StringDecoder3
import shared.toText

// The details grid shows support.DailyWeather; its feels-like text is the grid's "temperature".
private val DailyWeather.temperature: String get() = feelsLike

internal class CurrentWeatherAdapter : BaseItem(R.layout.cpcoleadrf) {
    private val itemAdapter = DragItemAdapter<BaseItem>()

    override fun bindHolder(holder: ItemHolder<*>) {
        val recyclerView = holder.getView<RecyclerView>(R.id.view_RecyclerView)
        // A layout manager is created only when none is attached, so a recycled view keeps its
        // existing manager instead of getting a new one on every bind.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        }
        recyclerView.adapter = itemAdapter
    }

    /**
     * Clears the list before adding, so calling this again with newer data replaces the tiles
     * rather than appending another six. The tiles are added in a fixed order: feels-like, wind
     * direction, humidity, pressure, visibility, cloudiness.
     */
    fun bindCurrentWeather(data: DailyWeather) {
        itemAdapter.clearItems()

        //体感
        itemAdapter.addItem(WeatherItem(data.temperature, StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_somatosensory_tem, ""))

        //风向
        itemAdapter.addItem(WeatherItem(data.windDirection, StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_wind_direction, ""))

        //湿度
        itemAdapter.addItem(WeatherItem(data.humidity, StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_humidity, ""))

        //气压
        itemAdapter.addItem(WeatherItem( data.pressure, StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_pressure, ""))

        //能见度
        itemAdapter.addItem(WeatherItem(data.visibility, StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_visibility, ""))

        //云量
        itemAdapter.addItem(WeatherItem(data.cloudiness, StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_cloudiness, ""))

        // One full refresh after all six adds redraws the grid with the rebuilt list.
        itemAdapter.notifyDataSetChanged()
    }

    //天气指数
    class WeatherItem(
        var value: String, var title: String,
        var icon: Int, var detail: String
    ) : BaseItem(R.layout.cpcoleaeah) {
        /**
         * Base click handling runs first, then the tile's title is reported under a fixed event
         * id, so the report tells which tile was tapped.
         */
        override fun onItemClick(context: Context) {
            super.onItemClick(context)

            //统计
            Analytics.report(610173, title)
        }

        /**
         * Value and title pass through toText before display, and the icon is a drawable resource
         * id set directly on the image view.
         */
        override fun bindHolder(holder: ItemHolder<*>) {
            holder.setText(com.third.party.tts.R.id.view_Value, value.toText())
            holder.setText(com.third.party.tts.R.id.view_Title, title.toText())
            holder.setImageRes(com.third.party.tts.R.id.view_Icon, icon)
        }
    }
}
