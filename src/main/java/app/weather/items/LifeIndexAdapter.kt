/*
 * Shows four lifestyle indices (dressing, cold risk, car washing, ultraviolet) as tiles in a
 * nested four-column grid. The data comes either from realtime weather or from one daily forecast
 * entry. The outer item attaches its private item adapter to the inner RecyclerView on bind, and
 * either bind method clears that adapter, adds the same four tiles in the same order and refreshes
 * it. Because both methods clear first, whichever runs last decides what the grid shows. Each tile
 * reports clicks to Analytics with its title.
 */
package app.weather.items

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.loading.Analytics
import app.base.adapter.use.holder.ItemViewHolder as ItemHolder
import app.drag.BaseItem
import app.drag.TypedItemAdapter as DragItemAdapter
import app.map.data.WeatherData.BeanDaily
import app.map.data.WeatherData.BeanRealtime
import com.candroidire.projects.ctsknow.R
import app.ui.StringDecoder3
import shared.toText

internal class LifeIndexAdapter : BaseItem(R.layout.cpcoleaehr) {
    private val itemAdapter = DragItemAdapter<BaseItem>()

    override fun bindHolder(holder: ItemHolder<*>) {
        val recyclerView = holder.getView<RecyclerView>(R.id.view_RecyclerView)
        // The layout manager is set only once per view. With four spans and four tiles, the grid
        // lays the tiles out in a single row.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        }
        recyclerView.adapter = itemAdapter
    }

    /**
     * Every index in the realtime data is nullable. A missing index or a missing text falls back
     * to an empty string, so a tile is still added and the grid keeps its four cells; for example,
     * a null dressing gives a tile with value "" and detail "".
     */
    fun bindRealtimeItem(data: BeanRealtime) {
        itemAdapter.clearItems()

        //穿衣
        itemAdapter.addItem(LifeIndexItem(data.dressing?.desc?: "", StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_cy, data.dressing?.sub_desc?: ""))

        //感冒
        itemAdapter.addItem(LifeIndexItem(data.cold_risk?.desc?: "", StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_gm, data.cold_risk?.sub_desc?: ""))

        //洗车
        itemAdapter.addItem(LifeIndexItem(data.car_washing?.desc?: "", StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_xc, data.car_washing?.sub_desc?: ""))

        //紫外线
        itemAdapter.addItem(LifeIndexItem(data.ultraviolet?.desc?: "", StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_zwx, data.ultraviolet?.sub_desc?: ""))

        // A single full refresh after the four adds redraws the grid.
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the same four tiles as bindRealtimeItem, with the same empty-string fallbacks, but
     * reads them from a single daily forecast entry. Calling it replaces tiles bound from realtime
     * data.
     */
    fun bindDailyItem(data: BeanDaily.BeanItem) {
        itemAdapter.clearItems()

        //穿衣
        itemAdapter.addItem(LifeIndexItem(data.dressing?.desc?: "", StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_cy, data.dressing?.sub_desc?: ""))

        //感冒
        itemAdapter.addItem(LifeIndexItem(data.cold_risk?.desc?: "", StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_gm, data.cold_risk?.sub_desc?: ""))

        //洗车
        itemAdapter.addItem(LifeIndexItem(data.car_washing?.desc?: "", StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_xc, data.car_washing?.sub_desc?: ""))

        //紫外线
        itemAdapter.addItem(LifeIndexItem(data.ultraviolet?.desc?: "", StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_zwx, data.ultraviolet?.sub_desc?: ""))

        itemAdapter.notifyDataSetChanged()
    }

    //天气指数
    class LifeIndexItem(
        var value: String, var title: String,
        var icon: Int, var detail: String
    ) : BaseItem(R.layout.cpcoleaeah) {
        /**
         * Base click handling runs first; then the title is reported under a fixed event id, so
         * the report shows which index was tapped.
         */
        override fun onItemClick(context: Context) {
            super.onItemClick(context)

            //统计
            Analytics.report(610173, title)
        }

        /**
         * Value and title are converted with toText before being set, and the icon resource id is
         * applied to the image view as is.
         */
        override fun bindHolder(holder: ItemHolder<*>) {
            holder.setText(com.third.party.tts.R.id.view_Value, value.toText())
            holder.setText(com.third.party.tts.R.id.view_Title, title.toText())
            holder.setImageRes(com.third.party.tts.R.id.view_Icon, icon)
        }
    }
}
