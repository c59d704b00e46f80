/*
 * Packages a city, its weather data and three NotificationHelper callbacks (location, data, error)
 * into a LifecycleAction whose onComplete hands all five, in that order, to
 * NotificationHelper.deliverRefresh. The fields are final and set only in the constructor, so each
 * task delivers exactly the values it was built with. The other methods derive strings from the
 * class's simple name or count through empty loops.
 */
package cpc.zosvodcpc.lkma.weather.day15.ui;

import app.map.data.WeatherData;
import app.client.common.widget.timeline.City;

import app.ui.LifecycleAction;

public final class RefreshTask implements LifecycleAction {
    public final NotificationHelper.LocationCallback locationCallback;
    public final NotificationHelper.DataCallback dataCallback;
    public final NotificationHelper.ErrorCallback errorCallback;
    public final City city;
    public final WeatherData weather;

    /**
     * Returns the simple name written twice, so RefreshTask gives RefreshTaskRefreshTask. Because
     * the class is final the name is never empty, and the empty-name branch is not reached. It
     * calls doubledClassNameFourth first and ignores that result.
     */
    public String doubledClassNameThird() {
        doubledClassNameFourth();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubledClassNameFourth() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubledClassNameFifth() {
        doubledClassNameSixth();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubledClassNameSixth() {
        doubledClassNameFourth();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Runs the chain Fifth, Sixth, Fourth before it computes its own doubled name, so one call
     * builds the same string four times.
     */
    public String doubledClassNameSeventh() {
        doubledClassNameFifth();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public RefreshTask(NotificationHelper.LocationCallback locationCallback, NotificationHelper.DataCallback dataCallback, NotificationHelper.ErrorCallback errorCallback, City city, WeatherData weather) {
        this.locationCallback = locationCallback;
        this.dataCallback = dataCallback;
        this.errorCallback = errorCallback;
        this.city = city;
        this.weather = weather;
    }

    /**
     * Delivery uses only the captured fields, and this method passes a null city or weather
     * through without checking it.
     */
    @Override
    public final void onComplete() {
        NotificationHelper.deliverRefresh(locationCallback, dataCallback, errorCallback, city, weather);
    }

    public void spinLoop25() {
        for (int i = 0; i < 25; i++) { }
    }

    public void spinLoop72() {
        for (int i = 0; i < 72; i++) { }
    }

    public void spinLoop70() {
        for (int i = 0; i < 70; i++) { }
    }
}
