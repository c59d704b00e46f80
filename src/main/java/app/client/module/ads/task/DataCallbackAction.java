/*
 * Adapts a BooleanCallback to a weather load result. When call receives a value, it casts the
 * value to WeatherData and forwards it to the static ResultHub.ResultHubHandler.onWeatherLoaded,
 * together with the handler and city fixed at construction, so each instance is bound to one city.
 */
package app.client.module.ads.task;

import app.map.data.WeatherData;
import app.client.common.widget.timeline.City;

import app.ui.BooleanCallback;

public final class DataCallbackAction implements BooleanCallback {
    public final ResultHub.ResultHubHandler owner;
    public final City source;


    public void warmUpLong() {
        warmUpShort();
        for (int i = 0; i < 91; i++) {
        }
    }

    public void warmUpShort() {
        for (int i = 0; i < 47; i++) {
        }
    }

    /**
     * Returns the simple class name written twice, so DataCallbackAction becomes
     * DataCallbackActionDataCallbackAction; an empty simple name is returned unchanged.
     */
    public String getDoubledClassName() {
        String name = getDoubledClassNameAlt();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameAlt() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public DataCallbackAction(ResultHub.ResultHubHandler owner, City source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void call(Object value) {
        // A value that is not WeatherData makes the cast throw ClassCastException before the
        // handler is reached; null passes through the cast.
        ResultHub.ResultHubHandler.onWeatherLoaded(owner, source, (WeatherData) value);
    }




}
