/*
 * Receives a City through the BooleanCallback call method and forwards it to the static
 * ResultHub.ResultHubHandler.onCityChanged, passing the handler captured at construction. The
 * other methods keep no state. Each name helper returns the simple class name written twice. The
 * warm-up methods run empty counted loops and call the spin methods: warmUpShort calls spinLong
 * before its loop and spinShort after it, and warmUpLong calls spinLong after its loop.
 */
package app.client.module.ads.task;

import app.client.common.widget.timeline.City;

import app.ui.BooleanCallback;

public final class DataCallbackSubscriber implements BooleanCallback {
    public final ResultHub.ResultHubHandler owner;


    public void warmUpShort() {
        spinLong();
        for (int i = 0; i < 76; i++) {
        }
        spinShort();
    }

    public void warmUpLong() {
        for (int i = 0; i < 99; i++) {
        }
        spinLong();
    }

    /**
     * Every name helper ends with the same getSimpleName step, so each returns
     * DataCallbackSubscriberDataCallbackSubscriber for this class whatever the chained call
     * produced.
     */
    public String getDoubledClassName() {
        String name = getDoubledClassNameAlt();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameAlt() {
        String name = getDoubledClassNameD();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameB() {
        String name = getDoubledClassNameC();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameC() {
        String name = getDoubledClassNameD();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameD() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * The owner is final and is passed unchanged to every city-change notification made by this
     * instance.
     */
    public DataCallbackSubscriber(ResultHub.ResultHubHandler owner) {
        this.owner = owner;
    }


    @Override
    public final void call(Object value) {
        // A value that is not a City makes the cast throw ClassCastException, so onCityChanged
        // never sees it.
        ResultHub.ResultHubHandler.onCityChanged(owner, (City) value);
    }


    public void spinShort() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void spinLong() {
        for (int i = 0; i < 27; i++) {
        }
    }
}
