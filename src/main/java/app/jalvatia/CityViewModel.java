/*
 * Holds the city list screen state as LiveData: the ordered CityItem list, the selected index and
 * item, and the forecast tab index. The constructor builds a first list synchronously from
 * WeatherManager. Later reloads go through requestCityLoad, which runs at most one CityLoader at a
 * time. A loader posts CityLoadRunnable, which either loads the list at once or waits for a
 * location through LoadCallback. The result is merged into the existing items, the item matching
 * WeatherManager's current city is selected, and complete() ends the task. refreshLocation
 * re-locates outside that path and reloads only when the position changed.
 */
package app.jalvatia;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.loading.Analytics;
import app.client.module.task.event.stream.dispatch.BaseTask;
import app.core.base.common.fix.util.AppContextHolder;
import app.base.fix.util.ThreadRunner;
import app.common.fix.util.TextJoiner;
import app.client.common.widget.timeline.CityRepository;
import app.map.data.HomeToolsHolder;
import app.media.ValueLiveData;
import app.client.common.widget.timeline.City;
import app.client.common.widget.timeline.CityRecord;
import app.fetch.policy.WeatherManager;

import app.ui.LogObserver;
import app.ui.StreamListener;
import app.ui.BooleanCallback;
import app.ui.StringDecoder3;
import app.ui.CollectionUtils;
import app.ui.ValueSupplier;
import app.ui.FinishAction;
import app.ui.AppLog;
import app.ui.TabSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市列表选择 ViewModel（管理城市列表与选中城市）。
 */
public class CityViewModel extends ViewModel {
    /**
     * CityItems keyed by City id. Only cityItemFor fills it, so repeated lookups of one id give
     * the same item.
     */
    private final Map<String, CityItem> itemCache = new HashMap<>();
    /**
     * The whole list is replaced with setValue by buildCityList and mergeCities, never edited in
     * place. Only mergeCities mutates items, and only the reused GPS item.
     */
    public final MutableLiveData<List<CityItem>> cityList;
    /**
     * Position in cityList. getCurrentCity treats an index at or past the end as no selection.
     */
    public final MutableLiveData<Integer> selectedIndex;
    public final MutableLiveData<Integer> tabIndex;
    /**
     * Compared by reference in selectCity and applyCities, so a new item instance counts as a
     * change.
     */
    public final MutableLiveData<CityItem> selectedCity;
    public final MutableLiveData<HomeToolsHolder> homeTools;
    private final CityRepository cityRepository;
    /**
     * One-shot flag read by the next mergeCities. If it yields true, the list is rebuilt even when
     * the city keys are unchanged.
     */
    public ValueSupplier<Boolean> pendingCheck;
    /**
     * The running CityLoader, or null when none is running. requestCityLoad checks it to refuse a
     * second concurrent load.
     */
    private BaseTask pendingTask;

    /**
     * 处理当前城市更新。
     *
     * @param city 城市
     * @param callback 回调
     * @param weatherManager 天气管理器
     * @param record 记录
     */
    private void updateLocation(City city, BooleanCallback callback, WeatherManager weatherManager, CityRecord record) {
        // Turns the new location record into a City so it can be compared with the GPS city
        // captured when refreshLocation started.
        City updated = new City(record);
        // Whatever fields City.equals compares decide whether a reload happens.
        boolean moved = !city.equals(updated);
        if (callback != null) {
            // The callback is optional here. It learns whether the position changed before the
            // save and the reload start.
            callback.call(moved);
        }
        if (moved) {
            // Saving before requestCityLoad means the reload reads cities from WeatherManager
            // after the update.
            weatherManager.saveCurrentCity(updated);
            requestCityLoad();
        }
    }

    /**
     * 拼接城市 toString。
     *
     * @param list 城市列表
     * @return 拼接后的字符串
     */
    private String joinCityLabels(List<CityItem> list) {
        // A null list returns StringDecoder3's result without appending anything. An empty list
        // returns an empty string.
        if (list == null) {
            return StringDecoder3.decode("");
        }
        // Items are concatenated in list order using each CityItem.toString, with no separator.
        StringBuffer buffer = new StringBuffer();
        for (CityItem item : list) {
            buffer.append(item.toString());
        }
        return buffer.toString();
    }

    /**
     * 构建城市列表。
     */
    private void buildCityList() {
        List<City> all = WeatherManager.Companion.getInstanceLazy().getCityList();
        List<City> normal = new ArrayList<>();
        City local = null;
        // Splits GPS cities from searched ones. If several cities report isGpsLocal, only the last
        // one is kept and the earlier ones are dropped.
        for (City city : all) {
            if (city.isGpsLocal()) {
                local = city;
            } else {
                normal.add(city);
            }
        }
        // With no GPS city, a default City fills the slot, so index 0 always holds the GPS item in
        // this list.
        if (local == null) {
            local = new City();
        }
        // Example: [A(gps), B, C] becomes [GPS A, SEARCH B, SEARCH C], and [B, C] becomes [GPS
        // default, SEARCH B, SEARCH C].
        List<CityItem> list = new ArrayList<>();
        list.add(new CityItem(local, CityItem.CityType.GPS));
        for (City city : normal) {
            list.add(new CityItem(city, CityItem.CityType.SEARCH));
        }
        // This runs from the constructor before any loader, so cityList holds a list from then on,
        // and every later setValue also passes a non-null list.
        cityList.setValue(list);
    }

    /**
     * 以 false 回调。
     *
     * @param callback 回调
     */
    private static void replyFalse(final BooleanCallback callback) {
        // Failure path of refreshLocation's WeatherManager registration. The callback must not be
        // null here.
        callback.call(false);
    }

    /**
     * 清理引用。
     */
    private void clearPendingTask() {
        // Called by the FinishAction attached in requestCityLoad. After it runs, the next
        // requestCityLoad starts a new loader.
        pendingTask = null;
    }

    /**
     * Gives one cached CityItem per City id, created on first request with GPS or SEARCH type
     * according to isGpsLocal. A null city gets a fresh, uncached GPS item with no city.
     */
    private final CityItem cityItemFor(City city) {
        if (city == null) {
            return new CityItem(null, CityItem.CityType.GPS);
        }
        String key = city.getId();
        CityItem item = itemCache.get(key);
        if (item == null) {
            if (city.isGpsLocal()) {
                item = new CityItem(city, CityItem.CityType.GPS);
            } else {
                item = new CityItem(city, CityItem.CityType.SEARCH);
            }
            itemCache.put(key, item);
        }
        return item;
    }

    /**
     * 刷新当前位置并通知更新。
     *
     * @param callback 完成回调
     */
    public void refreshLocation(final BooleanCallback<Boolean> callback) {
        WeatherManager weatherManager = WeatherManager.Companion.getInstanceLazy();
        final City current = weatherManager.findGpsCity();
        // With no GPS city, or a fixed one, there is nothing to re-locate, so the callback gets
        // false at once. These exits call the callback directly, so it must be non-null.
        if (current == null) {
            callback.call(false);
            return;
        }
        if (current.isFixed()) {
            callback.call(false);
            return;
        }
        // The answer arrives later through WeatherManager, not on return. A record goes to
        // updateLocation, which compares it with current, and the failure path answers false.
        weatherManager.registerCallbacks((record)->
                updateLocation(current, callback, weatherManager, record), () -> {
            replyFalse(callback);
        }, null);
    }

    public CityItem getCurrentCity() {
        List<CityItem> list = cityList.getValue();
        Integer tempIndex = this.selectedIndex.getValue();
        // An index at or beyond the size, for example index 3 with 3 items, is treated as no valid
        // selection and gives null.
        if (list.size() <= tempIndex) {
            return null;
        }
        return list.get(tempIndex);
    }

    public CityRepository getCityRepository() {
        return cityRepository;
    }

    /**
     * 选择城市。
     *
     * @param index 选中索引
     */
    public void selectCity(int index) {
        try {
            AppLog.logValues(StringDecoder3.decode(""), this.selectedIndex.getValue(), Integer.valueOf(index));
            // The Integer is unboxed for the comparison. The LiveData is set only when the index
            // differs, so observers are not notified for a repeated index.
            if (this.selectedIndex.getValue() != index) {
                this.selectedIndex.setValue(index);
            }
            CityItem item = getCurrentCity();
            AppLog.logValues(StringDecoder3.decode(""), this.selectedCity.getValue(), item);
            if (item != null) {
                WeatherManager weatherManager = WeatherManager.Companion.getInstanceLazy();
                // The city is refreshed on every call, even when the selection did not change.
                weatherManager.refreshCity(item.getCity());
                // This is a reference comparison, so a different CityItem instance for the same
                // city still counts as a change and resets the tab.
                if (this.selectedCity.getValue() != item) {
                    this.selectedCity.setValue(item);
                    // The tab comes from the item for the current TabSource, so switching city can
                    // also move the forecast tab.
                    setTabIndex(item.getTab(TabSource.Companion.current()));
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, and whatever was already set before it stays
            // set.
            AppLog.logException(e);
        }
    }

    public void requestCityLoad() {
        // While a loader is pending, further requests are only logged, not queued. A reload asked
        // for mid-load happens only if it is requested again later.
        if (pendingTask == null) {
            pendingTask = new CityLoader()
                    .attach(new LogObserver(StringDecoder3.decode("")))
                    .attach((FinishAction) () -> {
                        clearPendingTask();
                    });
            // pendingTask is assigned before start(), so a request made while the task is starting
            // already sees it as pending.
            pendingTask.start();
        } else {
            AppLog.logNotice(StringDecoder3.decode(""));
        }
    }

    /**
     * 更新标签索引。
     *
     * @param index 索引
     */
    public void setTabIndex(int index) {
        this.tabIndex.setValue(index);
    }

    public void reloadCities() {
        requestCityLoad();
    }

    /** Locates again and reloads the city list. */
    public void flush() {
        // Re-locating happens only inside the loader, and only when the GPS city is missing or not
        // fixed. Otherwise this just reloads the list.
        requestCityLoad();
    }

    /** The screen is back: the cities are loaded again (another screen may have changed them). */
    public void refresh() {
        // Like reloadCities and flush, this does nothing beyond a log line while a load is already
        // running.
        requestCityLoad();
    }

    /** Opens the forecast on that page. */
    public void setCurrentPage(int page) {
        setTabIndex(page);
    }

    /**
     * An inner class, so it can write the outer LiveData and read pendingCheck. Each instance
     * carries one load, which ends with complete() in applyCities.
     */
    public final class CityLoader extends BaseTask {
        public CityLoader() {
            super();
            // This listener only logs lifecycle events. Clearing pendingTask is left to the
            // FinishAction.
            attach(new StreamListener() {
                @Override
                public void onCancel() {
                    AppLog.logInfo(StringDecoder3.decode(""));
                }

                @Override
                public void onComplete() {
                    AppLog.logInfo(StringDecoder3.decode(""));
                }

                @Override
                public void onError(Throwable err) {
                    AppLog.logFailure(StringDecoder3.decode(""), err);
                }

                @Override
                public void onStart() {
                    AppLog.logInfo(StringDecoder3.decode(""));
                }
            });
        }

        /**
         * Static accessors let CityLoadRunnable and LoadCallback reach this class's private steps.
         */
        public static void fetchCitiesFrom(CityViewModel.CityLoader loader) {
            loader.fetchCities();
        }

        @Override
        public void call() throws Throwable {
            AppLog.logInfo(StringDecoder3.decode(""));
            // The load continues in CityLoadRunnable after call() returns. complete() is reached
            // only from applyCities.
            ThreadRunner.post(new CityLoadRunnable(this));
        }

        public static void resolveLocationFrom(CityViewModel.CityLoader loader) {
            loader.resolveLocation();
        }

        /**
         * 合并加载结果到原列表。
         *
         * @param list 城市列表
         */
        private void mergeCities(List<City> list) {
            List<CityItem> cur = cityList.getValue();
            // consumePendingCheck runs first, so the flag is used up on every merge, and a true
            // result forces a rebuild. Otherwise, the same keys in the same order keep the current
            // list and only reapply the selection.
            if (!consumePendingCheck() && sameCities(cur, list)) {
                applyCities(CityViewModel.this.cityList.getValue());
                return;
            }
            // Old items are indexed so they survive reloads: the GPS item under the key
            // StringDecoder3 returns, and every other item under CityItem.keyOf of its city.
            HashMap<String, CityItem> map = new HashMap<>();
            if (!CollectionUtils.isEmpty(cur)) {
                for (CityItem item : cur) {
                    if (item.isGpsItem()) {
                        map.put(StringDecoder3.decode(""), item);
                    } else {
                        map.put(CityItem.keyOf(item.getCity()), item);
                    }
                }
            }
            // 构建城市列表
            List<CityItem> dataList = new ArrayList<>();
            for (City city : list) {
                CityItem item;
                boolean isLocation = city.isGpsLocal();
                // The lookup uses the same key scheme, so the GPS slot reuses the previous GPS
                // item even if the located city changed.
                item = map.get(isLocation ? StringDecoder3.decode("") : CityItem.keyOf(city));
                if (item == null) {
                    if (isLocation) {
                        item = new CityItem(city, CityItem.CityType.GPS);
                    } else {
                        item = new CityItem(city, CityItem.CityType.SEARCH);
                    }
                } else {
                    // Only a reused GPS item takes the new City. A reused searched item keeps its
                    // old city, which has the same key.
                    if (isLocation) {
                        item.updateCity(city);
                    }
                }
                // Order follows the fetched list, and cities missing from it drop out. Example:
                // old [G, B, C] and new [G', C, D] give [G updated to G', old C, new D].
                dataList.add(item);
            }
            // The list is published before applyCities picks the index, so getCurrentCity reads
            // the index against the new list.
            CityViewModel.this.cityList.setValue(dataList);
            applyCities(dataList);
        }

        /**
         * 判断新旧城市列表是否一致。
         *
         * @param oldList 旧列表
         * @param newList 新列表
         * @return 是否一致
         */
        private boolean sameCities(List<CityItem> oldList, List<City> newList) {
            // An empty or null list on either side counts as unchanged, so mergeCities keeps the
            // current list.
            if (CollectionUtils.isEmpty(oldList) || CollectionUtils.isEmpty(newList)) {
                return true;
            }
            List<String> oldKeys = new ArrayList<>();
            List<String> newKeys = new ArrayList<>();
            for (CityItem item : oldList) {
                oldKeys.add(CityItem.keyOf(item.getCity()));
            }
            for (City city : newList) {
                newKeys.add(CityItem.keyOf(city));
            }
            // Keys are joined in list order, so reordering the same cities, for example [a, b]
            // versus [b, a], counts as a change.
            String oldSnapshot = TextJoiner.join(oldKeys, "");
            String newSnapshot = TextJoiner.join(newKeys, "");
            return oldSnapshot.equals(newSnapshot);
        }

        /**
         * 消费并处理待检查标记。
         */
        private boolean consumePendingCheck() {
            if (pendingCheck != null) {
                // The flag is cleared after a single read, so it affects only the next merge. When
                // no flag is set, the answer is false.
                boolean val = pendingCheck.call();
                pendingCheck = null;
                return val;
            }
            return false;
        }

        private void resolveLocation() {
            WeatherManager weatherManager = WeatherManager.Companion.getInstanceLazy();
            City location = weatherManager.findGpsCity();
            AppLog.logValues(StringDecoder3.decode(""), location);
            // A fixed GPS city is used as is and the list loads immediately. A missing or
            // non-fixed one waits for a location through LoadCallback, whose success path saves it
            // and then calls fetchCities.
            if (location != null && location.isFixed()) {
                AppLog.logNotice(StringDecoder3.decode(""));
                fetchCities();
            } else {
                AppLog.logInfo(StringDecoder3.decode(""));
                weatherManager.registerWeatherListener(new LoadCallback(this, weatherManager), null);
            }
        }

        private void fetchCities() {
            List<City> list = WeatherManager.Companion.getInstanceLazy().getCityList();
            boolean hasGps = false;
            for (City city : list) {
                if (city.isGpsLocal()) {
                    hasGps = true;
                    break;
                }
            }
            // Ensures a GPS slot: when no city reports isGpsLocal, a default City is inserted at
            // index 0 of the list WeatherManager returned. Example: [B, C] becomes [default, B,
            // C].
            if (!hasGps) {
                list.add(0, new City());
            }
            mergeCities(list);
        }

        /**
         * 应用城市并处理当前城市逻辑。
         *
         * @param list 城市列表
         */
        private void applyCities(List<CityItem> list) {
            try {
                AppLog.logValues(StringDecoder3.decode(""), TextJoiner.join(list, StringDecoder3.decode("")));
                WeatherManager weatherManager = WeatherManager.Companion.getInstanceLazy();
                City current = weatherManager.getCurrentCity();
                AppLog.logInfo(StringDecoder3.decode("") + current);
                // The index defaults to the first item when there is no current city or no item
                // has its id. For example, a current id that matches item 2 gives index 2.
                int targetIndex = 0;
                if (current != null) {
                    for (int i = 0; i < list.size(); i++) {
                        CityItem item = list.get(i);
                        if (current.getId().equals(item.getCity().getId())) {
                            targetIndex = i;
                            break;
                        }
                    }
                }
                // The GPS city is reported to Analytics on every apply, whether or not the
                // selection changes.
                Analytics.reportCity(AppContextHolder.getContext(), weatherManager.findGpsCity());
                AppLog.logValues(StringDecoder3.decode(""), CityViewModel.this.selectedIndex.getValue(), targetIndex);
                // The index and the item are set only on change, to avoid extra LiveData
                // notifications. The city itself is refreshed every time.
                if (CityViewModel.this.selectedIndex.getValue() != targetIndex) {
                    CityViewModel.this.selectedIndex.setValue(targetIndex);
                }
                // 切换当前城市
                CityItem item = list.get(targetIndex);
                AppLog.logValues(StringDecoder3.decode(""), selectedCity.getValue(), item);
                WeatherManager.Companion.getInstanceLazy().refreshCity(item.getCity());
                if (CityViewModel.this.selectedCity.getValue() != item) {
                    CityViewModel.this.selectedCity.setValue(item);
                    setTabIndex(item.getTab(TabSource.Companion.current()));
                }
            } catch (Exception e) {
                AppLog.logException(e);
            }
            // complete() sits outside the try, so the task still completes after a caught
            // exception.
            complete();
        }
    }

    /**
     * selectedIndex starts at 0 and tabIndex at 1. buildCityList runs last because it writes
     * cityList, which must already exist.
     */
    public CityViewModel() {
        cityList = new ValueLiveData<>();
        selectedIndex = new ValueLiveData<>(0);
        tabIndex = new ValueLiveData<>(1);
        selectedCity = new ValueLiveData<>(null);
        homeTools = new ValueLiveData<>(null);
        cityRepository = new CityRepository();
        buildCityList();
    }

    public void pauseShort() {
        for (int i = 0; i < 79; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 12; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public String describeSelf() {
        classLabel();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public String classLabel() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }
}
