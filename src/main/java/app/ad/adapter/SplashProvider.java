package app.ad.adapter;

/** The splash ad channel (provider id of its kind in {@link AdProviderManager}); its SDK is not in this build. */
public class SplashProvider extends AdProvider {
}
