/*
 * Shows four life-index entries in a four-column grid inside a given view. bindDaily and
 * bindRealtime each clear the item list, rebuild it from the dressing, cold-risk, car-washing and
 * ultraviolet fields of their bean, and call refreshAdapter. refreshAdapter submits a copy of the
 * list to TypedItemAdapter. Each entry is a LifeIndexItem that binds its value, title and icon
 * into the row holder and records an analytics event with its title when tapped. Only one source
 * shows at a time, because each bind replaces the list.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.candroidire.projects.ctsknow.R;

import app.ui.loading.Analytics;
import app.base.adapter.use.holder.ItemViewHolder;
import app.map.data.WeatherData;
import app.drag.TypedItemAdapter;
import app.drag.BaseItem;

import app.ui.CollectionUtils;
import app.ui.StringDecoder3;

import java.util.ArrayList;
import java.util.List;

public class LifeIndexCard {
    /**
     * Created with the card, so the constructor can attach it to the RecyclerView at once.
     */
    private TypedItemAdapter adapter = new TypedItemAdapter();
    /**
     * Filled by the bind methods. The adapter sees it only through the copy made in
     * refreshAdapter.
     */
    private List<LifeIndexItem> items = new ArrayList();

    /**
     * An inner, non-static class, so each item holds a reference to its card. Every item uses the
     * cpcoleaeah row layout passed to BaseItem.
     */
    public final class LifeIndexItem extends BaseItem {
        public int iconRes;
        public String subDesc;
        public String title;
        public String value;

        /**
         * value comes first and title second. The bind methods pass the bean's desc as value and a
         * decoded label as title.
         */
        public LifeIndexItem(String value, String title, int iconRes, String subDesc) {
            super(R.layout.cpcoleaeah);
            this.iconRes = iconRes;
            this.value = value;
            this.title = title;
            this.subDesc = subDesc;
        }

        @Override
        public void onItemClick(Context context) {
            // The superclass handles the click first. Then event 610173 is recorded with this
            // item's title.
            super.onItemClick(context);
            Analytics.trackEvent(610173, this.title);
        }

        @Override
        public void bindHolder(ItemViewHolder<?> itemHolder) {
            // value and title pass through CollectionUtils.nullToEmpty before reaching the holder.
            // iconRes is applied as the image resource.
            itemHolder.setText(com.third.party.tts.R.id.view_Value, CollectionUtils.nullToEmpty(this.value));
            itemHolder.setText(com.third.party.tts.R.id.view_Title, CollectionUtils.nullToEmpty(this.title));
            itemHolder.setImageResource(com.third.party.tts.R.id.view_Icon, this.iconRes);
        }
    }

    /**
     * The view must contain view_Calendar_RecyclerView. With 4 spans and 4 items per bind, each
     * bind fills one row. A null item animator turns off change animations when a new list
     * arrives.
     */
    public LifeIndexCard(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.view_Calendar_RecyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.adapter);
    }

    public void refreshAdapter() {
        // Submits a fresh copy, so a later items.clear() in a bind method cannot alter the list
        // the adapter was given.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.items);
        this.adapter.submitList(arrayList);
    }

    /**
     * items is cleared first, but the adapter keeps showing its last submitted list until
     * refreshAdapter runs. If any of the four sub-objects is null, a NullPointerException leaves
     * items partly filled and the adapter unchanged.
     */
    public void bindDaily(WeatherData.BeanDaily.BeanItem beanItem) {
        this.items.clear();
        this.items.add(new LifeIndexItem(beanItem.getDressing().getDesc(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_cy, beanItem.getDressing().getSub_desc()));
        this.items.add(new LifeIndexItem(beanItem.getCold_risk().getDesc(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_gm, beanItem.getCold_risk().getSub_desc()));
        this.items.add(new LifeIndexItem(beanItem.getCar_washing().getDesc(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_xc, beanItem.getCar_washing().getSub_desc()));
        this.items.add(new LifeIndexItem(beanItem.getUltraviolet().getDesc(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_zwx, beanItem.getUltraviolet().getSub_desc()));
        refreshAdapter();
    }

    /**
     * Uses the same four fields and icons as bindDaily but reads a BeanRealtime, so whichever bind
     * runs last decides what the grid shows.
     */
    public void bindRealtime(WeatherData.BeanRealtime beanRealtime) {
        this.items.clear();
        this.items.add(new LifeIndexItem(beanRealtime.getDressing().getDesc(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_cy, beanRealtime.getDressing().getSub_desc()));
        this.items.add(new LifeIndexItem(beanRealtime.getCold_risk().getDesc(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_gm, beanRealtime.getCold_risk().getSub_desc()));
        this.items.add(new LifeIndexItem(beanRealtime.getCar_washing().getDesc(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_xc, beanRealtime.getCar_washing().getSub_desc()));
        this.items.add(new LifeIndexItem(beanRealtime.getUltraviolet().getDesc(), StringDecoder3.decode(""), com.third.party.tts.R.drawable.ic_home_weather_zwx, beanRealtime.getUltraviolet().getSub_desc()));
        refreshAdapter();
    }

    /**
     * Gives LifeIndexCardLifeIndexCard for this class, and an empty string when the simple name is
     * empty. The result of getDoubledSimpleNameLoop is discarded.
     */
    public String getDoubledSimpleName() {
        getDoubledSimpleNameLoop();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    public String getDoubledSimpleNameAgain() {
        getDoubledSimpleNameLoop();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    public String getDoubledSimpleNameLoop() {
        String s = this.getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }


    public void spinBrief()           { for (int i = 0; i < 8; i++) { } }

    public void spinShort()        { for (int i = 0; i < 17; i++) { } }

    public void spinLong()    { for (int i = 0; i < 75; i++) { } }



    public void spinExtra()            { for (int i = 0; i < 51; i++) { } }

}
