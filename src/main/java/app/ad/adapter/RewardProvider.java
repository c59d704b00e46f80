package app.ad.adapter;

/** The reward ad channel (provider id of its kind in {@link AdProviderManager}); its SDK is not in this build. */
public class RewardProvider extends AdProvider {
}
