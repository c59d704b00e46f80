package app.jalvatia;

import app.client.common.widget.timeline.CityRecord;
import app.fetch.policy.WeatherManager;

public final class LoadResultRunnable implements Runnable {
    public final LoadCallback callback;
    public final CityRecord location;
    public final WeatherManager store;


    public void warmUpLong() {
        for (int i = 0; i < 61; i++) {
        }
        pauseMedium();
    }

    public String describeSelf() {
        classLabel();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public String typeLabel() {
        labelSelf();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public String nameTag() {
        classLabel();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public String classLabel() {
        nameTag();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public String labelSelf() {
        describeSelf();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public LoadResultRunnable(LoadCallback callback, CityRecord location, WeatherManager store) {
        this.callback = callback;
        this.location = location;
        this.store = store;
    }

    public void pauseMedium() {
        for (int i = 0; i < 72; i++) {
        }
    }

    public void pauseShort() {
        for (int i = 0; i < 15; i++) {
        }
    }

    @Override
    public final void run() {
        LoadCallback.storeLocationFrom(callback, location, store);
    }
}
