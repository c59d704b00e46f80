// Stand-in for Kuaishou's (kwad) KsLoadManager: only the full-screen video load listener the app implements.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    /** Loads the entry element of the scene: it answers at once with one placeholder entry. */
    default void loadEntryElement(KsScene scene, EntryElementListener<KsEntryElement> listener) {
        listener.onEntryLoad(new KsEntryElement(scene));
    }

    interface EntryElementListener<T extends KsEntryElement> {
        void onEntryLoad(T element);

        void onError(int code, String msg);
    }
}
