// Stand-in for Kuaishou's (kwad) KsLoadManager: only the full-screen video load listener the app implements.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }
}
