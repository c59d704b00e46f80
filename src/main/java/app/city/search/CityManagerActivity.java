/*
 * Runs the city manager screen. Rows are rebuilt by showCities from WeatherManager's city list
 * each time the locating flag changes, a city is added from the search, or one is deleted. A row
 * tap either starts locating, for the located row with no located city, or makes the city current
 * and closes the screen. Banner and interstitial ads load into their slots once each container's
 * width is known, and are destroyed by slot key with the screen.
 */
package app.city.search;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;

import java.util.ArrayList;
import java.util.List;

import app.base.adapter.use.holder.ItemViewHolder;
import app.client.common.widget.timeline.City;
import app.core.base.common.fix.util.AppContextHolder;
import app.drag.BaseItem;
import app.drag.TypedItemAdapter;
import app.fetch.policy.WeatherManager;
import app.media.ActionBar;
import app.ui.ContentLayout;
import app.ui.Toaster;
import app.weather.module.base.activity.BaseActivity;
import kotlin.Unit;
import lifecycle.AdUtils;

/**
 * The city manager: the located city first, then the cities the user added. A row makes its city the
 * current one and goes back; an added city has a delete button; the add button goes through the city
 * search, and the located row without a location locates the device. A banner and an interstitial ad show.
 */
@ContentLayout(R.layout.activity_city_manager)
public class CityManagerActivity extends BaseActivity<ViewDataBinding> {
    /**
     * Slot keys used both to load and to destroy each ad.
     */
    private static final String BANNER_AD = "city_manager_banner";
    private static final String INTERSTITIAL_AD = "city_manager_interstitial";

    private final TypedItemAdapter<CityItem> adapter = new TypedItemAdapter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = findViewById(R.id.view_ActionBar);
        actionBar.setStyle(ActionBar.Style.LIGHT);
        actionBar.setTitle(getString(R.string.city_manager_title));
        actionBar.setLeftButton(R.drawable.ic_back_black, v -> finish());

        RecyclerView list = findViewById(R.id.view_RecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.view_AddCity).setOnClickListener(v -> CitySearchActivity.Companion.launch(this, this::addCity));
        // LiveData delivers the current value once the screen starts, so this also gives the first
        // fill of the list.
        GpsCityManager.locating.observe(this, busy -> showCities());

        BannerAdHost host = new BannerAdHost(findViewById(R.id.view_AD));
        // The callback receives the container's width in dp, which is used as the ad's width.
        AdUtils.bindAdContainer(host.container, (layout, widthDp) -> {
            AdUtils.loadAd(this, BANNER_AD, widthDp, 0f, new BannerAdListener(host));
            return Unit.INSTANCE;
        });
        InterstitialAdHost interstitial = new InterstitialAdHost(findViewById(R.id.view_Interstitial));
        AdUtils.bindAdContainer(interstitial.container, (layout, widthDp) -> {
            AdUtils.loadAd(this, INTERSTITIAL_AD, widthDp, 0f, new InterstitialAdListener(interstitial));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdUtils.destroyAd(this, BANNER_AD);
        AdUtils.destroyAd(this, INTERSTITIAL_AD);
    }

    /** The rows: the located city (an empty city until a location is known), then the added ones. */
    void showCities() {
        WeatherManager manager = WeatherManager.Companion.getInstanceLazy();
        List<City> cities = manager.getCityList();
        // An empty City takes row 0 when the first city is not a located one: [Beijing] becomes
        // [empty, Beijing], and row 0 becomes the located row.
        if (cities.isEmpty() || !cities.get(0).isGpsLocal()) {
            cities.add(0, new City());
        }
        City current = manager.getCurrentCity();
        List<CityItem> items = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            // Row 0 is always the located row; the current mark goes to the city equal to the
            // manager's current city.
            items.add(new CityItem(this, city, i == 0, current != null && current.equals(city)));
        }
        adapter.setItems(items);
    }

    /** A city chosen in the search becomes current; the search's located-city row gives the located city. */
    private void addCity(City city) {
        WeatherManager manager = WeatherManager.Companion.getInstanceLazy();
        // A located city from the search is saved as current and refreshed; others go through
        // updateCity.
        if (city.isGpsLocal()) {
            manager.saveCurrentCity(city);
            manager.refreshCity(city);
        } else {
            manager.updateCity(city, true);
        }
        showCities();
    }

    private void deleteCity(City city) {
        WeatherManager manager = WeatherManager.Companion.getInstanceLazy();
        List<City> cities = manager.getCityList();
        // The list passed on holds the cities left after this one is removed; the rows are then
        // rebuilt.
        cities.remove(city);
        manager.removeCities(cities);
        showCities();
    }

    private void onCityClick(CityItem item) {
        // The located row without a located city asks for both location permissions; granted runs
        // GpsCityCallback, denied shows the failure toast, and the screen stays open.
        if (item.located && !item.city.isGpsLocal()) {
            requestPermissions(() -> {
                GpsCityCallback.INSTANCE.call();
                return Unit.INSTANCE;
            }, () -> {
                Toaster.show(getString(R.string.city_locate_failed));
                return Unit.INSTANCE;
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            return;
        }
        // Any other row refreshes its city and closes the screen.
        WeatherManager.Companion.getInstanceLazy().refreshCity(item.city);
        finish();
    }

    /** A row: the city with the location mark on the located one, the current-city mark, delete on an added one. */
    public static final class CityItem extends BaseItem {
        final CityManagerActivity page;
        final City city;
        final boolean located;
        private final boolean current;

        CityItem(CityManagerActivity page, City city, boolean located, boolean current) {
            super(R.layout.item_city_manager);
            this.page = page;
            this.city = city;
            this.located = located;
            this.current = current;
        }

        @Override
        public void bindHolder(ItemViewHolder<?> holder) {
            TextView name = holder.getView(R.id.view_CityName);
            // A located city shows its title; the empty located row shows locating or locate from
            // the flag; added cities show their title.
            if (city.isGpsLocal()) {
                name.setText(city.getCityManagerList_CityTitle());
            } else if (located) {
                name.setText(Boolean.TRUE.equals(GpsCityManager.locating.getValue()) ? R.string.city_locating : R.string.city_locate);
            } else {
                name.setText(city.getCityManagerList_CityTitle());
            }
            // The location icon is shown on the located row unless its city is fixed.
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, located && !city.isFixed() ? R.drawable.ic_local_black : 0, 0);
            holder.getView(R.id.view_Current).setVisibility(current ? View.VISIBLE : View.GONE);
            View delete = holder.getView(R.id.view_Delete);
            // Only the located row has no delete button.
            delete.setVisibility(located ? View.GONE : View.VISIBLE);
            delete.setOnClickListener(new CityDeleteClickListener(page, this));
        }

        @Override
        public void onItemClick(Context context) {
            page.onCityClick(this);
        }

        public static void onDeleteClick(CityManagerActivity page, CityItem item, View v) {
            page.deleteCity(item.city);
        }
    }

    /** Locates the device and keeps the located city; the shown list follows {@link #locating}. */
    public static final class GpsCityManager {
        /**
         * Starts false; postValue lets the locate callbacks clear it from any thread.
         */
        static final MutableLiveData<Boolean> locating = new MutableLiveData<>(false);

        private GpsCityManager() {
        }

        public static void init() {
            WeatherManager manager = WeatherManager.Companion.getInstanceLazy();
            // setValue must run on the main thread, so init must be called there.
            locating.setValue(true);
            manager.registerCallbacks(record -> {
                // The located record becomes the current city before the flag clears, so the
                // rebuilt rows show it.
                manager.saveCurrentCity(new City(record));
                locating.postValue(false);
            }, () -> {
                Toaster.show(AppContextHolder.getContext().getString(R.string.city_locate_failed));
                locating.postValue(false);
            }, null);
        }
    }
}
