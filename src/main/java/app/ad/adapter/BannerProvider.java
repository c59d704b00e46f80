package app.ad.adapter;

/** The banner ad channel (provider id of its kind in {@link AdProviderManager}); its SDK is not in this build. */
public class BannerProvider extends AdProvider {
}
