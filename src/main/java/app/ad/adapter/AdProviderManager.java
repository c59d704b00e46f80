/*
 * Routes ad requests to a per-type AdProvider, chosen by the request's provider id, through a
 * process-wide singleton. A lazily built map links the integer keys 0, 1, 2, 4, 7 and 8 to one
 * provider each. A provider is created only for ad slots whose configured id in the shared
 * SdkConfig is non-empty. init stores the ids, builds the map, initialises each provider, and then
 * starts the SDK initializer and the process starter. Load, show and ready calls look up the
 * provider and report an error, false or nothing when the key is absent. The map is built once, so
 * the config read on the first lookup fixes which providers exist.
 */
package app.ad.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ui.AdSdkInitializer;
import app.ui.AdInitConfig;
import app.ui.ProcessStarter;
import app.ui.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * 广告渠道管理类，外部使用广告能力，需要和本类打交道
 */
public class AdProviderManager {
    /**
     * Keyed by provider id. It stays null until the first getProviders call, which fills it once;
     * every later call reuses it.
     */
    public HashMap<Integer, AdProvider> providers;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public volatile static AdProviderManager instance;

    /**
     * The context is not kept, so the instance holds no state until getProviders runs.
     */
    public AdProviderManager(Context context) {
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two racing threads from each creating one. Once the instance exists, the context
     * argument of later calls is ignored.
     */
    public static AdProviderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdProviderManager.class) {
                if (instance == null) {
                    instance = new AdProviderManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * 根据配置的 SDKProviderId ，初始化广告下发实现管理类 AdProvider
     */
    private HashMap<Integer, AdProvider> getProviders(Context context) {
        // The map is built only while it is still null. A config changed later, for example by
        // init after an earlier load call, therefore adds or removes no providers.
        if (providers == null) {
            providers = new HashMap<>();
            SdkConfig config = SdkConfigManager.getInstance(context).getConfig();
            // The ten config ids are passed by position, and only some of them decide which keys
            // are added.
            ArrayList<Integer> SDKProviderIdS = collectProviderIds(
                    config.getSplashId(), config.getRewardId(), config.getBannerId(),
                    config.getIdSlot3(), config.getFeedId(), config.getIdSlot5(),
                    config.getIdSlot6(), config.getDrawId(), config.getFullScreenId(), config.getIdSlot9());
            providers = createProviders(context, providers, SDKProviderIdS);
        }

        return providers;
    }

    /**
     * Turns non-empty ids into provider keys in a fixed order: splash gives 0, reward 1, banner 2,
     * interstitial or feed 4, content 7 and express 8. An empty or null id only logs a warning. An
     * empty result logs an error but is still returned. Example: with only splash and feed set,
     * the result is [0, 4].
     */
    private ArrayList<Integer> collectProviderIds(
            String splashAppId,
            String rewardAppId,
            String bannerAppId,
            String nativeAppId,
            String interstitialAppId,
            String feedAppId,
            String fullScreenAppId,
            String drawAppId,
            String contentAppId,
            String expressAppId
    ) {

        ArrayList<Integer> SDKProviderIdS = new ArrayList<>();
        if (!TextUtils.isEmpty(splashAppId)) {
            SDKProviderIdS.add(0);
        } else {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(rewardAppId)) {
            SDKProviderIdS.add(1);
        } else {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(bannerAppId)) {
            SDKProviderIdS.add(2);
        } else {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        // Two slots share key 4. Either one alone is enough, and both together still add 4 only
        // once.
        if (!TextUtils.isEmpty(interstitialAppId) || !TextUtils.isEmpty(feedAppId)) {
            SDKProviderIdS.add(4);
        } else {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(contentAppId)) {
            SDKProviderIdS.add(7);
        } else {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(expressAppId)) {
            SDKProviderIdS.add(8);
        } else {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (SDKProviderIdS.isEmpty()) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return SDKProviderIdS;
    }

    /**
     * Creates a fresh provider for each listed key and puts it into the passed map, which is also
     * returned. Keys other than 0, 1, 2, 4, 7 and 8 are skipped, and a repeated key replaces the
     * earlier instance. Key 7 gets a DrawProvider and key 8 a FullScreenProvider.
     */
    private HashMap<Integer, AdProvider> createProviders(Context context, HashMap<Integer, AdProvider> providers, ArrayList<Integer> SDKProviderIdS) {

        for (int SDKProviderId : SDKProviderIdS) {
            if (SDKProviderId == 0) {
                SplashProvider splashProvider = new SplashProvider();
                providers.put(0, splashProvider);
            } else if (1 == SDKProviderId) {
                RewardProvider rewardProvider = new RewardProvider();
                providers.put(1, rewardProvider);
            } else if (2 == SDKProviderId) {
                BannerProvider bannerProvider = new BannerProvider();
                providers.put(2, bannerProvider);
            } else if (4 == SDKProviderId) {
                FeedProvider feedProvider = new FeedProvider();
                providers.put(4, feedProvider);
            } else if (7 == SDKProviderId) {
                DrawProvider drawProvider = new DrawProvider();
                providers.put(7, drawProvider);
            } else if (8 == SDKProviderId) {
                FullScreenProvider fullScreenProvider = new FullScreenProvider();
                providers.put(8, fullScreenProvider);
            }
        }

        return providers;
    }

    /*-------------------加载广告接口-----------------------*/
    public void loadInterstitialAd(Activity activity, AdRequest.InterstitialRequest request, AdCallbacks.FetchCallback callback) {
        // The activity's base context matters only while the map is still unbuilt. A request whose
        // provider id has no entry gets onError with Integer.MIN_VALUE and is not forwarded; the
        // other load methods follow the same pattern.
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadInterstitial(activity, request, callback);
    }

    public void loadNativeAd(Activity activity, AdRequest.NativeRequest request, AdCallbacks.NativeCallback callback) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadNative(activity, request, callback);
    }

    public void loadFeedAd(Activity activity, AdRequest.FeedRequest request, AdCallbacks.DrawCallback callback) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadFeed(activity, request, callback);
    }

    public void loadDrawAd(Activity activity, AdRequest.DrawRequest request, AdCallbacks.FeedCallback callback) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadDraw(activity, request, callback);
    }

    public void loadContentAd(Activity activity, AdRequest.ContentRequest request, AdCallbacks.ContentCallback callback) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadContent(activity, request, callback);
    }

    public void loadExpressAd(Activity activity, AdRequest.ExpressRequest request, AdCallbacks.ExpressCallback callback) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadExpress(activity, request, callback);
    }

    public void loadBannerAd(Activity activity, AdRequest.BannerRequest request, AdCallbacks.BannerCallback callback) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadBanner(activity, request, callback);
    }

    public void loadSplashAd(Activity activity, AdRequest.SplashRequest request, AdCallbacks.SplashCallback callback) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadSplash(activity, request, callback);
    }

    public void loadRewardAd(Activity activity, AdRequest.RewardRequest request, AdCallbacks.RewardCallback callback) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        provider.loadReward(activity, request, callback);
    }

    /*---------------------其他接口---------------------------*/
    public void setAppId(Context context, int providerId, String appId) {
        // An unknown provider id is ignored silently, whereas the load methods report it through
        // onError.
        AdProvider provider = getProviders(context).get(providerId);
        if (null == provider) {
            return;
        }
        provider.setAppId(appId);
    }

    public void setRequestLimit(Context context, int providerId, int limitCount) {
        // Writes straight to the shared config, so it works whether or not a provider exists for
        // this id.
        SdkConfigManager.getInstance(context).getConfig().setRequestLimit(providerId, limitCount);
    }

    public void init(Application application, AdInitConfig initConfig) {
        // Both arguments are required; a null in either throws NullPointerException before any
        // state changes.
        if (application == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (initConfig == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        SdkConfig config = SdkConfigManager.getInstance(application).getConfig();
        // The ids must be stored before getProviders runs, because that call reads them to decide
        // which providers to create.
        config.setProviderIds(
                initConfig.getSplashId(),
                initConfig.getRewardId(),
                initConfig.getBannerId(),
                initConfig.getIdSlot3(),
                initConfig.getFeedId(),
                initConfig.getIdSlot5(),
                initConfig.getIdSlot6(),
                initConfig.getDrawId(),
                initConfig.getFullScreenId(),
                initConfig.getIdSlot9());

        HashMap<Integer, AdProvider> providerMap = getProviders(application);
        Collection<AdProvider> providerCollection = providerMap.values();
        // Each created provider is initialised with the application. Slots with empty ids get no
        // provider and therefore no init.
        for (AdProvider provider : providerCollection) {
            provider.init(application);
        }

        // These two calls run only after every provider's init has returned.
        AdSdkInitializer.getInstance().initialize(application);
        ProcessStarter.getInstance().start(application.getApplicationContext());
    }

    public void showDrawAd(Activity activity, AdRequest.SplashRequest request) {
        // With no provider for the id nothing is shown, and there is no callback to report it.
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            return;
        }
        provider.showDraw(activity, request);
    }

    public boolean isNativeAdReady(Activity activity, AdRequest.ExpressRequest request) {
        // Ready checks answer false when the id has no provider, so a caller cannot tell a missing
        // provider from an ad that is not ready yet.
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            return false;
        }
        return provider.isNativeReady(activity, request);
    }

    public boolean isDrawAdReady(Activity activity, AdRequest.SplashRequest request) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            return false;
        }
        return provider.isDrawReady(activity, request);
    }

    public boolean isFeedAdReady(Activity activity, AdRequest.InterstitialRequest request) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            return false;
        }
        return provider.isFeedReady(activity, request);
    }

    public boolean isExpressAdReady(Activity activity, AdRequest.RewardRequest request) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            return false;
        }
        return provider.isExpressReady(activity, request);
    }

    public boolean showNativeAd(Activity activity, AdRequest.ExpressRequest request) {
        // Returns the provider's result, or false when no provider matches the id.
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            return false;
        }
        return provider.showNative(activity, request);
    }

    public boolean showFeedAd(Activity activity, AdRequest.InterstitialRequest request) {
        AdProvider provider = getProviders(activity.getBaseContext()).get(request.getProviderId());
        if (null == provider) {
            return false;
        }
        return provider.showFeed(activity, request);
    }

    /**
     * Returns the simple class name written twice, for example AdProviderManagerAdProviderManager;
     * an empty name is returned unchanged. The result of the seed call is discarded.
     */
    public String getTaggedName() {
        getTaggedNameSeed();
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    public String getTaggedNameAlt() {
        // Calls getTaggedName, which in turn calls getTaggedNameSeed, then builds the same doubled
        // name itself.
        getTaggedName();
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    public String getTaggedNameSeed() {
        // End of the chain: it makes no further calls and only doubles the simple name.
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    public void warmUpLoop() {
        for (int i = 0; i < 34; i++) {
        }
    }
}
