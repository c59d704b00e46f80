/*
 * Shows six detail tiles for one day's weather in a three-column vertical staggered grid.
 * bindWeather rebuilds the item list in a fixed order: feels-like, wind direction, humidity,
 * pressure, visibility, cloudiness. Each item gets a decoded title and its own icon, and the
 * adapter then receives a fresh copy of that list. Each WeatherItem draws its value, title and
 * icon into a holder and reports its title to Analytics when clicked.
 */
package app.feature.home.weather;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.candroidire.projects.ctsknow.R;

import app.ui.loading.Analytics;
import app.base.adapter.use.holder.ItemViewHolder;
import app.drag.TypedItemAdapter;
import app.drag.BaseItem;

import support.DailyWeather;
import app.ui.StringDecoder3;
import app.ui.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

// Three-column grid of weather details
public class WeatherDetailPanel {

    /**
     * Working list reused across binds. The adapter only receives copies, so clearing this list
     * changes nothing on screen until refreshItems runs.
     */
    private List<WeatherItem> items = new ArrayList<>();
    /**
     * Created with the panel and attached to the grid in the constructor.
     */
    private TypedItemAdapter adapter = new TypedItemAdapter();

    public WeatherDetailPanel(View view) {
        // The given view must contain rv_professional, or the next line fails on a null list.
        RecyclerView recyclerView = view.findViewById(R.id.rv_professional);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Without an animator, replacing the list redraws tiles with no change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    public void refreshItems() {
        // A copy, so later edits to items never alter the adapter's list in place.
        adapter.setItems(new ArrayList<>(items));
    }

    /**
     * 绑定天气详情数据
     */
    public void bindWeather(DailyWeather weather) {
        // Cleared first so repeated binds replace the six tiles instead of appending more; six
        // items fill two rows of three.
        items.clear();
        // Argument order is value, title, icon, subtitle; the subtitle is always empty in this
        // panel.
        items.add(new WeatherItem(weather.getFeelsLike(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_somatosensory_tem, ""));
        items.add(new WeatherItem(weather.getWindDirection(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_wind_direction, ""));
        items.add(new WeatherItem(weather.getHumidity(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_humidity, ""));
        items.add(new WeatherItem(weather.getPressure(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_pressure, ""));
        items.add(new WeatherItem(weather.getVisibility(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_visibility, ""));
        items.add(new WeatherItem(weather.getCloudiness(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_day15_cloudiness, ""));
        refreshItems();
    }

    public String classTag() {
        typeTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classLabel() {
        typeTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String typeTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spin() {
        for (int i = 0; i < 27; i++) {}
    }

    public void idle() {
        for (int i = 0; i < 18; i++) {}
    }

    public void tick() {
        for (int i = 0; i < 88; i++) {}
    }

    /**
     * One grid tile whose layout id is given to BaseItem; subtitle is stored but never shown by
     * bindHolder.
     */
    public static final class WeatherItem extends BaseItem {
        public String value;
        public String title;
        public String subtitle;
        public int iconResId;

        public WeatherItem(String itemValue, String itemTitle, int itemIconResId, String itemSubtitle) {
            super(R.layout.cpcoleaeah);
            iconResId = itemIconResId;
            value = itemValue;
            title = itemTitle;
            subtitle = itemSubtitle;
        }

        @Override
        public void onItemClick(Context context) {
            super.onItemClick(context);
            // Sends the tile's title with a fixed event id after the base click handling.
            Analytics.trackEvent(610173, title);
        }

        @Override
        public void bindHolder(ItemViewHolder<?> holder) {
            // Value and title pass through CollectionUtils.toDisplayText before display; the icon
            // is set straight from its resource id.
            holder.setText(com.third.party.tts.R.id.view_Value, CollectionUtils.toDisplayText(value));
            holder.setText(com.third.party.tts.R.id.view_Title, CollectionUtils.toDisplayText(title));
            holder.setImageResource(com.third.party.tts.R.id.view_Icon, iconResId);
        }
    }
}
