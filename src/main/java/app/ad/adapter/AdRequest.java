/*
 * Describes what is asked of an ad channel. The base class and its per-kind subclasses carry only
 * the provider id of the channel that should serve the load. The subclasses add no fields; each
 * AdProvider load method takes its own request type. Params is a separate mutable holder for one
 * load's settings, filled through its setters after create().
 */
package app.ad.adapter;

/** A load asked of the ad channels: the channel (provider id) that serves it. */
public class AdRequest {
    /**
     * Fixed at construction; it names the channel that should serve the load.
     */
    private final int providerId;

    public AdRequest(int providerId) {
        this.providerId = providerId;
    }

    public int getProviderId() {
        return providerId;
    }

    public static class InterstitialRequest extends AdRequest {
        public InterstitialRequest(int providerId) {
            super(providerId);
        }
    }

    public static class NativeRequest extends AdRequest {
        public NativeRequest(int providerId) {
            super(providerId);
        }
    }

    public static class FeedRequest extends AdRequest {
        public FeedRequest(int providerId) {
            super(providerId);
        }
    }

    public static class DrawRequest extends AdRequest {
        public DrawRequest(int providerId) {
            super(providerId);
        }
    }

    public static class ContentRequest extends AdRequest {
        public ContentRequest(int providerId) {
            super(providerId);
        }
    }

    public static class ExpressRequest extends AdRequest {
        public ExpressRequest(int providerId) {
            super(providerId);
        }
    }

    public static class BannerRequest extends AdRequest {
        public BannerRequest(int providerId) {
            super(providerId);
        }
    }

    public static class SplashRequest extends AdRequest {
        public SplashRequest(int providerId) {
            super(providerId);
        }
    }

    public static class RewardRequest extends AdRequest {
        public RewardRequest(int providerId) {
            super(providerId);
        }
    }

    /** One load's settings (AdLoader): platform type, ad id, size, count and the download dialog. */
    public static class Params {
        /**
         * Platform type as an int code; zero until setType is called.
         */
        private int type;
        private String adId;
        private float width;
        private float height;
        private int adCount;
        /**
         * isNeedDownloadDialog returns false until setNeedDownloadDialog(true) is called.
         */
        private boolean needDownloadDialog;
        private String extra;

        /**
         * Returns a new Params whose fields are all at Java defaults: zero, false and null.
         */
        public static Params create() {
            return new Params();
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }

        public boolean isNeedDownloadDialog() {
            return needDownloadDialog;
        }

        public void setNeedDownloadDialog(boolean needDownloadDialog) {
            this.needDownloadDialog = needDownloadDialog;
        }

        public String getExtra() {
            return extra;
        }
    }
}
