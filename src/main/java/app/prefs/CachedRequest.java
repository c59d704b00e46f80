package app.prefs;

/** One ad source of an ad-config group: its source (platform), its load settings and their extra. */
public class CachedRequest {
    private int source;
    private Object config;
    private String extra;

    public int getSource() {
        return source;
    }

    public Object getConfig() {
        return config;
    }

    public Object getPayload() {
        return config;
    }

    public String getExtra() {
        return extra;
    }
}
