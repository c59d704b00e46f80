package app.ui;

/** An entry-ad slot's settings as served: style, config (the position id), status and version. */
public class AdSlotInfo {
    private int style;
    private String config;
    private int status;
    private int version;

    public int getStyle() {
        return style;
    }

    public String getConfig() {
        return config;
    }

    public int getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }
}
