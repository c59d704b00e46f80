package app.ui;

/** The load settings of one ad source of a place: its platform, ad id and count, or its page and unit. */
public class PageInfo {
    private int platform;
    private String adId;
    private int adCount;
    private int pageId;
    private String unitId;
    private int sourceType;
    private String extra;

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getPlatform() {
        return platform;
    }

    public String getAdId() {
        return adId;
    }

    public int getPageId() {
        return pageId;
    }

    public String getUnitId() {
        return unitId;
    }
}
