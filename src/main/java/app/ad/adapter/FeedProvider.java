package app.ad.adapter;

/** The feed ad channel (provider id of its kind in {@link AdProviderManager}); its SDK is not in this build. */
public class FeedProvider extends AdProvider {
}
