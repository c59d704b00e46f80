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
    public final WeatherManager weather;

    public LoadCallback(CityViewModel.CityLoader loader, WeatherManager manager) {
        this.loader = loader;
        this.weather = manager;
    }

    /**
     * 保存定位结果并刷新。
     *
     * @param record 定位结果
     * @param env 天气管理器
     */
    private void storeLocation(CityRecord record, WeatherManager env) {
        City location = new City(record);
        AppLog.logValues(StringDecoder3.decode(""), location);
        env.saveCurrentCity(location);
        CityViewModel.CityLoader.fetchCitiesFrom(loader);
    }

    /**
     * 无定位结果。
     */
    private void onNoLocation() {
        AppLog.logNotice(StringDecoder3.decode(""));
        CityViewModel.CityLoader.fetchCitiesFrom(loader);
    }

    @Override
    public void onLoadError(@NonNull2 LoadError error) {
        ThreadRunner.post(new NoLocationRunnable(this));
    }

    @Override
    public void onLoadDetail(@NonNull2 CityRecord record) {
        final WeatherManager env = weather;
        ThreadRunner.post(new LoadResultRunnable(this, record, env));
    }

    public static void noLocationFrom(LoadCallback callback) {
        callback.onNoLocation();
    }

    public static void storeLocationFrom(LoadCallback callback, CityRecord record, WeatherManager weather) {
        callback.storeLocation(record, weather);
    }
}
