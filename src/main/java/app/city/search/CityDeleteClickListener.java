/*
 * Handles a tap on a city row's delete button by passing the screen, the row's item and the tapped
 * view to CityItem.onDeleteClick, which deletes that city and rebuilds the list.
 */
package app.city.search;

import android.view.View;

public final class CityDeleteClickListener implements View.OnClickListener {
    /**
     * Kept so the click can reach the screen's delete path without an outer-class reference.
     */
    public final CityManagerActivity activity;
    public final CityManagerActivity.CityItem item;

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

    /**
     * A new listener is made at each bind, so it always refers to the item bound then.
     */
    public CityDeleteClickListener(CityManagerActivity activity, CityManagerActivity.CityItem item) {
        this.activity = activity;
        this.item = item;
    }

    public void busyWait() {
        for (int i = 0; i < 83; i++) {}
    }

    public void busyWaitShort() {
        for (int i = 0; i < 13; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // The view is passed on but unused by onDeleteClick.
        CityManagerActivity.CityItem.onDeleteClick(activity, item, v);
    }
}
