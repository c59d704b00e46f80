package app.city.search;

import android.view.View;

public final class WeatherItemClickListener implements View.OnClickListener {
    public final CityManagerActivity page;
    public final CityManagerActivity.CityItem callback;

    public String loopedName() {
        chainedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String chainedName() {
        forwardedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String relayedName() {
        chainedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String forwardedName() {
        loopedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public WeatherItemClickListener(CityManagerActivity activity, CityManagerActivity.CityItem callback) {
        this.page = activity;
        this.callback = callback;
    }

    public void busyWait() {
        for (int i = 0; i < 83; i++) {}
    }

    public void busyWaitShort() {
        for (int i = 0; i < 13; i++) {}
    }

    @Override
    public final void onClick(View v) {
        CityManagerActivity.CityItem.deleteClickListener(page, callback, v);
    }
}
