package app.ui;

import java.util.List;

import app.prefs.CachedRequest;

/** One group of an ad unit's config: the ad sources tried together. */
public class AdGroup {
    private List<CachedRequest> items;

    public List<CachedRequest> getItems() {
        return items;
    }

    public List<CachedRequest> getRequests() {
        return items;
    }
}
