/*
 * Receives the SDK's entry-load result for AdEntryLoader. A loaded element becomes a view built
 * for the stored activity and passed to callback.onLoaded, with clicks routed to a
 * FeedClickListener. Failures are logged and forwarded to callback.onError.
 */
package app.ui;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;

import app.ad.adapter.AdCallbacks;

/**
 * Listener for ad entry element loading.
 */
public class EntryLoadListener
        implements KsLoadManager.EntryElementListener<KsEntryElement> {

    public final AdEntryLoader loader;
    public final AdCallbacks.ViewCallback callback;
    public final Activity activity;
    public final String tag;

    public EntryLoadListener(AdEntryLoader loader, AdCallbacks.ViewCallback callback,
                             Activity activity, String tag) {
        this.loader = loader;
        this.callback = callback;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onEntryLoad(@Nullable KsEntryElement data) {
        // A null element goes through onError, so it is logged like an SDK failure, with code
        // Integer.MIN_VALUE.
        if (data == null) {
            onError(Integer.MIN_VALUE, Strings.decode(""));
        } else if (callback != null) {
            callback.onLoaded(data.getEntryView(activity,
                    new FeedClickListener(this)));
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Logging comes before the callback null check, so errors are recorded even when no
        // callback was given.
        ErrorLogger.log(Strings.decode("") + code
                + Strings.decode("") + msg);
        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
