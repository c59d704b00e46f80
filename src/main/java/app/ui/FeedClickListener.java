/*
 * Click handler for a loaded entry view. Each click opens the feed for the activity and tag of the
 * owning EntryLoadListener.
 */
package app.ui;

import android.view.View;

import com.kwad.sdk.api.KsEntryElement;

import app.core.common.views.Navigator;

/**
 * Listener for feed click events within the ad entry view.
 */
public class FeedClickListener implements KsEntryElement.OnFeedClickListener {

    public final EntryLoadListener entryListener;

    public FeedClickListener(EntryLoadListener entryListener) {
        this.entryListener = entryListener;
    }

    @Override
    public void handleFeedClick(int position, int type, View view) {
        // position, type and view are ignored.
        Navigator.openFeed(entryListener.activity, entryListener.tag);
    }
}
