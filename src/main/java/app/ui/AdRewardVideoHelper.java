/*
 * Loads and shows one rewarded video ad for an activity that is held only weakly, and starts a
 * load as soon as it is built. A show request shows a ready ad, waits for a load already in flight
 * by setting userClickShow, or reloads behind a loading dialog. Each load registers one listener
 * with AdManager.RewardVideo. That listener clears isLoading, sets hasLoaded on success, and calls
 * showIfReady when the load was show-triggered or a click was waiting. The reward result is kept
 * both locally and in the client under key, and Callback.onClosed fires after a close only when
 * both say rewarded.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.weather.module.popup.tips.loading.LoadingDialog;

import java.lang.ref.WeakReference;

public class AdRewardVideoHelper {

    private final WeakReference<Activity> activityRef;
    /**
     * True from the start of a load until a listener event ends it; meanwhile show requests only
     * set userClickShow instead of starting another load.
     */
    private boolean isLoading = false;
    /**
     * Set by onLoaded and cleared by reset and reload; while it is false, a show request reloads
     * instead of asking whether the ad is ready.
     */
    private boolean hasLoaded = false;
    private boolean preloadEnabled = false;
    private boolean userClickShow = false;

    public String adId = "505001";
    private LoadingDialog loadingDialog;
    private String key;
    private Callback callback;
    /**
     * Set by onAdResult and cleared when onClosed forwards the reward, so a second close does not
     * repeat the callback.
     */
    private boolean rewarded = false;
    private boolean canShow = true;

    /**
     * onClosed also means "go on without an ad" when the id is empty or ads are disabled; onFailed
     * comes only from a load started by reload.
     */
    public interface Callback {
        void onClosed();

        void onFailed(); // 加载失败回调
    }

    public AdRewardVideoHelper(android.app.Activity activity, String adId, String key, Callback callback) {
        this(activity, adId, key, false, callback);
    }

    /**
     * The load starts here either way with isShow false; preloadEnabled only decides whether the
     * loading dialog covers it.
     */
    public AdRewardVideoHelper(android.app.Activity activity, String adId, String key, boolean preloadEnabled, Callback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.adId = AppResources.resolveAdId(adId);
        this.key = key;
        this.preloadEnabled = preloadEnabled;
        this.callback = callback;
        this.loadingDialog = new LoadingDialog(activity);
        canShow = true;
        Log.i("TAG", "AdRewardVideoHelper bbb ID: " + this.adId + "    ," + AppResources.isAdDisabled());
        if (canShow)
            load();
    }

    /**
     * Removes the cached ad from AdManager.Cache, so the next show request goes through reload.
     */
    public void reset() {
        hasLoaded = false;
        isLoading = false;
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (activityRef.get() == null) return;
        AdManager.Cache.remove(activityRef.get(), adId);
    }

    /**
     * Same flow as showIfReady, but the key is stored before reloading or showing so the reward is
     * recorded under it; a request made while loading returns before that and keeps the previous
     * key.
     */
    public void showForKey(String key) {
        Log.d("TAG", "adReward show 222 act: " + activityRef.get() + " ,isLoading:" + isLoading + " ,key:" + key + " ,hasLoad:" + hasLoaded);
        if (activityRef.get() == null) return;
        if (!canShow) {
            if (callback != null) {
                callback.onClosed();
                return;
            }
        }
        if (TextUtils.isEmpty(adId) || AppResources.isAdDisabled()) {
            Log.i("TAG", "adReward show AdRewardVideoHelper ID: " + adId + "    ," + AppResources.isAdDisabled());
            if (callback != null) {
                callback.onClosed();
                return;
            }
        }
        if (isLoading) {
            // 广告仍在加载：显示加载框，加载完成后自动展示
            if (loadingDialog != null && !loadingDialog.isLoadingShowing()) {
                loadingDialog.showLoading();
            }
            userClickShow = true;
            return;
        }
        this.key = key;
        if (!hasLoaded) {
            reload();
            return;
        }

        // A loaded ad may no longer be ready, for instance after it has been shown; then a fresh
        // load starts and the ad is shown when it arrives.
        if (AdManager.RewardVideo.isReady(activityRef.get(), adId)) {
            AdManager.RewardVideo.show(activityRef.get(), adId);
        } else {
            reload();
        }
    }

    /**
     * Skipped while another load runs; isShow false means success only caches the ad unless a show
     * request arrived in the meantime.
     */
    public void load() {
        if (isLoading) return;
        if (!hasActivityRef()) return;
        isLoading = true;
        if (preloadEnabled) {
            loadingDialog.showLoading();
        }
        loadRewardAd(false);
    }

    /**
     * Unlike load, it ignores isLoading and always shows the dialog; isShow true makes success
     * show the ad and failure call onFailed.
     */
    public void reload() {
        if (!hasActivityRef()) return;
        if (!canShow) {
            if (callback != null) {
                callback.onClosed();
                return;
            }
        }
        hasLoaded = false;
        isLoading = true;
        Log.d("TAG", "adReward show reload act: " + activityRef.get() + " ,isLoading:" + isLoading + " ,hasLoad:" + hasLoaded);
        loadingDialog.showLoading();
        loadRewardAd(true);
    }

    public void showIfReady() {
        Log.d("TAG", "adReward show 111 act: " + activityRef.get() + " ,isLoading:" + isLoading + " ,hasLoad:" + hasLoaded);
        if (activityRef.get() == null) return;
        if (!canShow) {
            if (callback != null) {
                callback.onClosed();
                return;
            }
        }
        if (TextUtils.isEmpty(adId) || AppResources.isAdDisabled()) {
            Log.i("TAG", "adReward show AdRewardVideoHelper ID: " + adId + "    ," + AppResources.isAdDisabled());
            if (callback != null) {
                callback.onClosed();
                return;
            }
        }
        if (isLoading) {
            if (loadingDialog != null && !loadingDialog.isLoadingShowing()) {
                loadingDialog.showLoading();
            }
            userClickShow = true;
            return;
        }
        if (!hasLoaded) {
            reload();
            return;
        }
        if (AdManager.RewardVideo.isReady(activityRef.get(), adId)) {
            AdManager.RewardVideo.show(activityRef.get(), adId);
        } else {
            reload();
        }
    }

    /**
     * The listener captures isShow, so each load remembers whether to show the ad on success and
     * report onFailed on failure.
     */
    private void loadRewardAd(boolean isShow) {
        AdManager.RewardVideo.load(activityRef.get(), adId, 1, "", new AdListeners.FullScreenAdListener() {

            @Override
            public void onShow() {
                isLoading = false;
            }

            @Override
            public void onClick() {
                isLoading = false;
            }

            @Override
            public void onClosed() {
                isLoading = false;
                if (!isActivityAlive(AdRewardVideoHelper.this)) {
                    return;
                }
                // Needs both the local flag and the client's record for key; rewarded is cleared
                // first so a repeated close event does nothing.
                if (callback != null && rewarded && ClientHolder.getInstance((Context) activityRef.get()).getClient().isRewarded(key)) {
                    Log.d("TAG", "adReward show onClosed key: " + key);
                    rewarded = false;
                    callback.onClosed();
                }
            }

            @Override
            public void onAdSkip() {
                isLoading = false;
            }

            @Override
            public void onCompleted() {
                isLoading = false;
            }

            @Override
            public void onAdResult(boolean b, String s) {
                isLoading = false;
                if (!isActivityAlive(AdRewardVideoHelper.this)) {
                    return;
                }
                rewarded = b;
                Log.d("TAG", "adReward show onRewarded : " + b + " ,s:" + s + " ,key:" + key);
                ClientHolder.getInstance((Context) activityRef.get()).getClient().setRewarded(key, b);
            }

            @Override
            public void onAdError(int i, String msg) {
                Log.d("TAG", "adReward onPlaybackError: " + i + " ," + msg);
                // The dialog and isLoading are cleared even when the activity is gone; only the
                // toast needs a live activity.
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }
                isLoading = false;
                if (!isActivityAlive(AdRewardVideoHelper.this)) {
                    return;
                }
                Toast.makeText(activityRef.get(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoaded() {
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }
                isLoading = false;
                hasLoaded = true;
                Log.d("TAG", "adReward show onLoaded key:" + key + " ,userClickShow:" + userClickShow);
                // Example: reload passes isShow true, so the ad shows at once; the constructor's
                // load passes false and shows only if a show request set userClickShow meanwhile.
                if (isShow || userClickShow) {
                    userClickShow = false;
                    showIfReady();
                }
            }

            @Override
            public void onError(int i, String msg) {
                Log.d("TAG", "adReward onError: " + i + " ," + msg);
                // A failed background load stays silent and leaves hasLoaded false, so the next
                // show request reloads.
                if (callback != null && isShow) {
                    callback.onFailed();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }
                isLoading = false;
            }
        });
    }

    private static boolean isActivityAlive(AdRewardVideoHelper helper) {
        return helper.hasActivityRef();
    }

    private boolean hasActivityRef() {
        return activityRef != null && activityRef.get() != null;
    }
}
