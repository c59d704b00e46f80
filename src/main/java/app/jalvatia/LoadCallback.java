/*
 * Receives the outcome of a location request started by CityLoader.resolveLocation and continues
 * that loader's load. Both outcomes are re-posted through ThreadRunner. A location record is saved
 * as the current city and then the city list is fetched, while an error posts a
 * NoLocationRunnable. Static accessors give those runnables access to the private steps.
 */
package app.jalvatia;

import app.base.fix.util.ThreadRunner;
import app.client.common.widget.timeline.City;
import app.client.common.widget.timeline.CityRecord;
import app.client.common.widget.timeline.LoadError;
import app.fetch.policy.WeatherManager;

import app.ui.ErrorListener;
import app.ui.NonNull2;
import app.ui.StringDecoder3;
import app.ui.AppLog;

/**
 * 加载定位回调。
 */
class LoadCallback implements ErrorListener {
    public final CityViewModel.CityLoader loader;
    public final WeatherManager manager;

    public LoadCallback(CityViewModel.CityLoader loader, WeatherManager manager) {
        this.loader = loader;
        this.manager = manager;
    }

    /**
     * 保存定位结果并刷新。
     *
     * @param record 定位结果
     * @param manager 天气管理器
     */
    private void storeLocation(CityRecord record, WeatherManager manager) {
        City location = new City(record);
        AppLog.logValues(StringDecoder3.decode(""), location);
        // Saving comes first, so the following fetch reads WeatherManager after the update.
        manager.saveCurrentCity(location);
        CityViewModel.CityLoader.fetchCitiesFrom(loader);
    }

    /**
     * 无定位结果。
     */
    private void onNoLocation() {
        AppLog.logNotice(StringDecoder3.decode(""));
        // Even without a location the list is still loaded, so the loader reaches applyCities and
        // completes.
        CityViewModel.CityLoader.fetchCitiesFrom(loader);
    }

    @Override
    public void onLoadError(@NonNull2 LoadError error) {
        ThreadRunner.post(new NoLocationRunnable(this));
    }

    @Override
    public void onLoadDetail(@NonNull2 CityRecord record) {
        ThreadRunner.post(new LoadResultRunnable(this, record, manager));
    }

    public static void noLocationFrom(LoadCallback callback) {
        callback.onNoLocation();
    }

    public static void storeLocationFrom(LoadCallback callback, CityRecord record, WeatherManager manager) {
        callback.storeLocation(record, manager);
    }
}
