package app.ui;

/** The load settings of one ad source: the ad's type and id, and the source's extra. */
public class BaseConfig {
    private int adType;
    private String adId;
    private String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdId() {
        return adId;
    }
}
