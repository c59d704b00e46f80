package app.ad.adapter;

/** The draw ad channel (provider id of its kind in {@link AdProviderManager}); its SDK is not in this build. */
public class DrawProvider extends AdProvider {
}
