package app.ad.adapter;

/** A load asked of the ad channels: the channel (provider id) that serves it. */
public class AdRequest {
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
}
