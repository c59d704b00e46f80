package app.ui;

import java.util.List;

import app.prefs.CachedRequest;

/** The config of a multi-source ad place: its switch (1: on), its ad sources and the order of their ads. */
public class AdConfig {
    private int status;
    private List<CachedRequest> adList;
    private List<Integer> sourceIds;

    public int getStatus() {
        return status;
    }

    public List<CachedRequest> getAdList() {
        return adList;
    }

    public List<Integer> getSourceIds() {
        return sourceIds;
    }
}
