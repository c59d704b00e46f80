/*
 * Starts an ad entry view load. loadEntry checks the activity and builds a KsScene for the
 * position, then an EntryLoadListener delivers the view or the error to the callback.
 */
package app.ui;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import app.ad.adapter.AdCallbacks;

/**
 * Manages loading of ad entry views.
 */
public class AdEntryLoader {

    public void loadEntry(final Activity activity, final String tag, final String positionId,
                          final AdCallbacks.ViewCallback callback) {
        // A dead activity fails at once with code Integer.MIN_VALUE, and a null callback is
        // skipped.
        if (!ActivityUtils.isAlive(activity)) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, Strings.decode(""));
            }
            return;
        }
        // positionId must be a decimal number, or Long.parseLong throws NumberFormatException.
        KsScene scene = new KsScene.Builder(Long.parseLong(positionId)).build();
        scene.setWidth(ScreenUtils.getScreenWidth(activity));
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadEntryElement(scene, new EntryLoadListener(this, callback, activity, tag));
    }
}
