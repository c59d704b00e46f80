package app.ad.adapter;

/** The full-screen ad channel (provider id of its kind in {@link AdProviderManager}); its SDK is not in this build. */
public class FullScreenProvider extends AdProvider {
}
