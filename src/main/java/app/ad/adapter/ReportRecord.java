/*
 * Holds two mutable records of one ad load's settings for reporting: Builder for list loads and
 * ReportBuilder for page loads. Each newBuilder just returns a new instance whose fields start at
 * Java defaults. Callers fill it through its setters and read back what the getters expose.
 */
package app.ad.adapter;

/** The settings and result of one ad load, kept for its reports: Builder (AdListLoader), ReportBuilder (PageLoader). */
public final class ReportRecord {
    /**
     * Private: the outer class only groups the two nested records.
     */
    private ReportRecord() {
    }

    public static class Builder {
        private int adCount;
        private float aspectRatio;
        private float minWidth;
        /**
         * Platform as an int code, zero until setPlatform is called.
         */
        private int platform;
        private String adId;
        private String resultInfo;
        private boolean cached;

        public static Builder newBuilder() {
            return new Builder();
        }

        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }

        public void setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public void setMinWidth(float minWidth) {
            this.minWidth = minWidth;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getResultInfo() {
            return resultInfo;
        }

        public boolean isCached() {
            return cached;
        }
    }

    /**
     * Settings of a page load: type, unit id, size, count and a local flag. The request id and ad
     * source have getters only in this class, so they read null on a new instance.
     */
    public static class ReportBuilder {
        /**
         * Ad type as an int code, zero until set.
         */
        private int adType;
        private String unitId;
        private float width;
        private float height;
        private int count;
        private boolean local;
        private String requestId;
        private String adSource;

        public static ReportBuilder newBuilder() {
            return new ReportBuilder();
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getAdSource() {
            return adSource;
        }
    }
}
