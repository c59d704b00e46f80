/*
 * Home screen that hosts a content pager of tabs (weather, 15-day, clean, almanac, video) and
 * keeps a RadioGroup of tab views as its selector: checking a tab calls onTabSelected, which moves
 * the pager and sets the status-bar style. onCreate builds the pager, badges and tabs in that
 * order, then picks the first tab from the launching intent or saved state. onAppReady loads the
 * push ad and starts a chain of login check, then privacy dialog, then permission check, then the
 * given callback. Permission prompts run through getWindowLock().runWithLock, and each prompt
 * completes the lock callback it receives. adPending, adShownOnce and startupTimer together gate
 * one timed wait.
 */
package app.client.modules.feature.home.screen.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.candroidire.projects.ctsknow.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.ui.loading.Analytics;
import app.common.lib.feature.almanac.page.AlmanacFragment;
import almanac.goodday.CleanTabView;
import app.common.lib.account.auth.core.ErrorHandler;
import app.common.lib.account.auth.core.LoginListener;
import app.common.lib.ads.render.banner.view.AdView;
import app.common.lib.util.fix.tools.Task;
import app.core.base.common.fix.util.AppContextHolder;
import app.base.fix.util.ThreadRunner;
import app.base.fix.util.ConnectivityChecker;
import app.common.lib.util.fix.tools.ActionBarHelper;
import app.common.lib.clean.CleanFragment;
import app.binding.AdIdProvider;
import app.common.lib.use.privacy.PrivacyManager;
import lifecycle.AdUtils;
import app.weather.module.home.today.AdTask;
import app.weather.module.home.today.ActivityViewModel;
import app.weather.module.home.today.WeatherFragment;
import app.weather.core.ui.alert.detail.EventMessage;
import app.launch.config.PermissionState;
import app.exit.lifecycle.ExitDialogHost;
import app.weather.module.timer.DailyCounter;
import app.weather.module.timer.StartupTimer;
import app.media.TaskFactory;
import app.weather.module.ui.PermissionHelper;
import app.media.RadioGroup;
import app.weather.module.ui.HotBadge;
import app.network.NetworkChecker;
import app.drag.ActionSheetBuilder;
import app.weather.module.popup.tips.loading.LoadingDialog;
import app.jalvatia.CityViewModel;
import app.weather.module.pager.content.core.ContentPager;
import app.weather.module.pager.content.core.ContentPagerAdapter;
import cpc.zosvodcpc.lkma.weather.day15.ui.NotificationHelper;
import cpc.zosvodcpc.lkma.weather.day15.ui.Day15Fragment;
import app.home.MmkvStore;
import app.weather.module.base.activity.BaseActivity;
import app.weather.module.base.activity.AppViewModel;
import app.weather.module.observe.lifecycle.resume.listener.ResumeListener;

import app.ui.AppResources;
import support.PrivacyDialog;
import support.UserConsent;
import app.ui.ContentLayout;
import support.SubscribeEvent;
import support.DeviceChecker;
import app.ui.ErrorLogger;
import support.ServiceStarterHolder;
import support.SimpleCallback;
import app.ui.StringDecoder3;
import support.EventBusHub;
import app.ui.ConfigKeys;
import app.track.EventTracker;
import support.AppState;
import support.ExitTracker;
import app.ui.MaybeNull;

import kotlin.Unit;

@ContentLayout(R.layout.cpcoleaell)
public class MainActivity extends BaseActivity<ViewDataBinding> {

    /**
     * These view ids double as pager positions: onTabSelected passes them straight to
     * setCurrentItem, and the adapter's getItem switches on the same ids, so a new tab must be
     * handled in both places.
     */
    public static final int TAB_WEATHER_ID = R.id.view_TabWeather;
    public static final int TAB_15DAY_ID = R.id.view_15Day;
    public static final int TAB_VIDEO_ID = R.id.view_TabVideo;
    public static final int TAB_CLEAR_ID = R.id.view_TabClear;
    public static final int TAB_BXM_ID = R.id.view_BXM;
    public static final int TAB_ALMANAC_ID = R.id.view_Almanac;

    /**
     * Bundle key under which onSaveInstanceState stores the checked tab id and restoreSelectedTab
     * reads it back.
     */
    private static final String SAVED_TAB_KEY = StringDecoder3.decode("");

    private ContentPager contentPager;
    private WeatherFragment weatherFragment;
    private Day15Fragment forecastFragment;
    /**
     * Null until checkAlmanacPrompt first runs; after that it caches the stored first-visit flag,
     * because the stored value is cleared straight after the first read.
     */
    private Boolean almanacFirstTime;

    /**
     * Checking an item, either by a tap or by checkById, fires onTabSelected; the items are the
     * tab views added in initTabs.
     */
    private RadioGroup<RadioGroup.ViewRadioItem<View>> tabGroup = new RadioGroup<>();
    private HotBadge almanacHotBadge;
    private HotBadge touTiaoHotBadge;
    private HotBadge tabClearHotBadge;

    private CleanFragment cleanFragment;
    private CleanTabView cleanTabAnimationView;

    /**
     * Set once the 3000 ms wait in runTimedTaskOnce succeeds; after that, switching to a
     * non-weather tab no longer waits.
     */
    private boolean adShownOnce = false;
    /**
     * Set by startTimedTask; runTimedTaskOnce does nothing while it is false, and nothing shown
     * here clears it.
     */
    private boolean adPending = false;
    /**
     * Its callback runs runDailyCheck, and waitMillis reuses it for the timed waits.
     */
    private StartupTimer startupTimer;
    private LoadingDialog loadingDialog;
    private PermissionGate permissionGate;
    private ExitDialogHost exitDialogHost;

    /**
     * Timer, gate and observer are registered in the constructor, before any lifecycle event, so
     * MainLifecycleObserver and the gate's observer see ON_CREATE and every later event.
     */
    public MainActivity() {
        startupTimer = new StartupTimer(this, StringDecoder3.decode(""), () -> {
            this.runDailyCheck();
        });
        permissionGate = new PermissionGate(this, getLifecycle());

        getLifecycle().addObserver(
            new MainLifecycleObserver(this)
        );
    }

    /**
     * Calls callback once on every path: after the dialog is agreed or closed, or at once when
     * this is not the first run or a privacy dialog is already shown. The first-run flag is
     * cleared before the dialog opens, so even if the dialog is never answered it is not offered
     * again by this method.
     */
    private void showPrivacyThenRun(SimpleCallback callback) {
        boolean firstRun = MmkvStore.getBoolean(StringDecoder3.decode(""), true);

        if (firstRun) {
            MmkvStore.putBoolean(StringDecoder3.decode(""), false);

            if (!PrivacyDialog.isShown()) {
                PrivacyManager.instance().markShown(this);

                new PrivacyDialog().setCancelable(true).setFullScreen().setListener(new PrivacyDialog.Listener() {
                    @Override
                    public void onAgree() {
                        PrivacyManager.instance().agree(getContext());
                        callback.call();
                    }

                    @Override
                    public void onClose() {
                        PrivacyManager.instance().refuse(getContext());
                        callback.call();
                    }
                }).show(this, StringDecoder3.decode(""));
            } else {
                callback.call();
            }
        } else {
            callback.call();
        }
    }

    /**
     * Cancelling the daily prompt leads to ensurePermission, which posts a permission request only
     * if PermissionGate still reports none.
     */
    private void onDailyPromptCancelled() {
        ErrorLogger.log(StringDecoder3.decode(""), StringDecoder3.decode(""));
        Analytics.track(610091);
        permissionGate.ensurePermission();
    }

    /**
     * Decides whether to show the daily prompt. With permission, or on the first call ever (the
     * stored flag defaults to true and is then cleared), it only refreshes the notification.
     * Otherwise a day counter decides: a count of 2 or more shows the prompt under the window
     * lock, for example 2 shows it and 1 only refreshes.
     */
    private void runDailyCheck() {
        // Resets the timer whose callback is the only shown caller of this method.
        startupTimer.reset(null);
        String key = StringDecoder3.decode("");

        if (permissionGate.hasPermission()) {
            ErrorLogger.log(StringDecoder3.decode(""), StringDecoder3.decode(""));
            refreshNotification();
        } else if (MmkvStore.getBoolean(key, true)) {
            ErrorLogger.log(StringDecoder3.decode(""), StringDecoder3.decode(""));
            MmkvStore.putBoolean(key, false);
            refreshNotification();
        } else {
            DailyCounter counter = new DailyCounter(StringDecoder3.decode(""), DailyCounter.Unit.DAY);

            if (counter.getCount() >= 2) {
                ErrorLogger.log(StringDecoder3.decode(""), StringDecoder3.decode(""));
                // showDailyPrompt receives the lock callback and completes it from its dismiss and
                // confirm handlers.
                getWindowLock().runWithLock(callback -> {
                    this.showDailyPrompt(counter, callback);
                });
            } else {
                refreshNotification();
                ErrorLogger.log(StringDecoder3.decode(""), StringDecoder3.decode(""));
            }
        }
    }

    /**
     * Dispatches on the message type. For the first type the long value picks a tab of the
     * selected city for both view models before switching to the 15-day tab; any exception there,
     * such as a missing selected city or value, is reported and the tab stays unchanged.
     */
    @SubscribeEvent
    public void onEvent(EventMessage<Long> msg) {
        if (msg.getType().equals(StringDecoder3.decode(""))) {
            try {
                getActivityViewModel().setSelectedDay(getCityViewModel().selectedCity.getValue().getTabAt(msg.getValue().longValue()));
                getCityViewModel().setCurrentPage(getCityViewModel().selectedCity.getValue().getTabAt(msg.getValue().longValue()));
                tabGroup.checkById(R.id.view_15Day);
            } catch (Exception e) {
                ErrorLogger.report(e);
            }
        } else if (msg.getType().equals(StringDecoder3.decode(""))) {
            tabGroup.checkById(R.id.view_Almanac);
        } else if (msg.getType().equals(StringDecoder3.decode(""))) {
            // The loading dialog shown here is closed by onAgreed or onAgreedSkipped; request code
            // 2731 is the same one onActivityResultCode handles.
            showLoadingDialog();
            getActivity().requestWithDialog(() -> this.onAgreed(), () -> this.onAgreedSkipped(),
                () -> this.markViewModelFlags(), 2731, StringDecoder3.decode(""));
        }
    }

    /**
     * Must run before initTabs picks a tab, because onTabSelected dismisses the almanac and clean
     * badges and would fail on null fields.
     */
    private void initHotBadges() {
        almanacHotBadge = new HotBadge(findViewById(R.id.view_Almanac_Hot));
        almanacHotBadge.setBadgeType(new HotBadge.TextBadge(StringDecoder3.decode("")));

        TextView tv_tt = findViewById(R.id.view_TouTiao_Hot);
        // The count shown is a random number from TaskFactory.randomBetween(12, 20), not a real
        // count.
        tv_tt.setText(String.valueOf(TaskFactory.randomBetween(12, 20)));
        touTiaoHotBadge = new HotBadge(tv_tt);
        touTiaoHotBadge.setBadgeType(new HotBadge.DotBadge());

        tabClearHotBadge = new HotBadge(findViewById(R.id.view_TabClear_Hot));
        tabClearHotBadge.setBadgeType(new HotBadge.DotBadge());
    }

    /**
     * On the very first almanac visit nothing is shown. On later visits, while PermissionGate
     * reports no permission, the prompt appears under the window lock once the day counter reaches
     * 3 or more.
     */
    private void checkAlmanacPrompt() {
        // The stored flag is read only once per activity instance
        if (almanacFirstTime == null) {
            String key = StringDecoder3.decode("");
            almanacFirstTime = MmkvStore.getBoolean(key, true);
            MmkvStore.putBoolean(key, false);
        }

        if (almanacFirstTime) {
            return;
        } else {
            if (!permissionGate.hasPermission()) {
                DailyCounter counter = new DailyCounter(StringDecoder3.decode(""), DailyCounter.Unit.DAY);

                if (counter.getCount() >= 3) {
                    getWindowLock().runWithLock(callback -> {
                        this.showAlmanacPrompt(counter, callback);
                    });
                }
            }
        }

    }

    /**
     * startTimedTask runs on every call; the ad itself is only built when the extra feature flag
     * is on.
     */
    private void loadPushAd() {

        startTimedTask();

        if (ConfigKeys.FeatureFlags.isExtraEnabled()) {
            Task ad = findViewById(R.id.sideslip_PushAd);

            AdView adView = AdUtils.createAdView(this.getContext(), StringDecoder3.decode(""), new PushAdListener(this, ad));
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            ad.addView(adView, -1, -2);
            // A failing start is reported and swallowed so onAppReady can go on with the login
            // check.
            try {
                adView.start();
            } catch (Exception e) {
                ErrorLogger.report(e);
            }
        }
    }

    /**
     * An intent that names a tab wins over saved state. Otherwise the saved id is used, and a
     * fresh start falls back to the weather tab. checkById then fires onTabSelected, which moves
     * the pager.
     */
    private void restoreSelectedTab(Bundle savedInstanceState) {
        if (this.handleIntentTab(getIntent())) {
            return;
        }
        int tabId = (savedInstanceState != null) ?
            savedInstanceState.getInt(SAVED_TAB_KEY, R.id.view_TabWeather) :
            R.id.view_TabWeather;
        tabGroup.checkById(tabId);
    }

    private void addDebugButton() {
        ViewGroup vContent = findViewById(android.R.id.content);
        Button debugButton = new Button(getContext());
        vContent.addView(debugButton, -2, -2);
        debugButton.setText(StringDecoder3.decode(""));
        debugButton.setOnClickListener(this::onDebugClick);
    }

    private void initTabs() {

        // The listener is set before any item is added, so every later check, including the
        // restore in onCreate, reaches onTabSelected.
        tabGroup.setOnRadioChangeListener(this::onTabSelected);

        tabGroup.add(new RadioGroup.ViewRadioItem<View>(findViewById(R.id.view_TabWeather)));
        tabGroup.add(new RadioGroup.ViewRadioItem<View>(findViewById(R.id.view_15Day)));

        // In audit mode the clean tab view is hidden and never added to the group, so it cannot be
        // checked.
        if (PermissionState.isAuditMode()) {
            findViewById(R.id.view_TabClear).setVisibility(View.GONE);
        } else {
            tabGroup.add(new RadioGroup.ViewRadioItem<View>(findViewById(R.id.view_TabClear)));
        }

        tabGroup.add(new RadioGroup.ViewRadioItem<View>(findViewById(R.id.view_Almanac)));

        // The video tab view is only hidden here; it is not added to tabGroup in this method.
        if (!ConfigKeys.FeatureFlags.isExtraEnabled()) {
            findViewById(R.id.view_TabVideo).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty("")) {
            findViewById(R.id.view_BXM).setVisibility(View.GONE);
        } else {
            getAppViewModel().bxmEnabled.observe(this, enabled -> this.updateBxmVisibility(enabled));
        }

        cleanTabAnimationView = findViewById(R.id.view_CleanTabAnimationView);
        cleanTabAnimationView.withActivity(this);

        // In audit mode the animation view and the clean badge are hidden and no visibility
        // listener is set, so updateCleanTabVisibility is only wired up outside audit mode.
        if (PermissionState.isAuditMode()) {
            this.cleanTabAnimationView.setVisibility(View.GONE);
            findViewById(R.id.view_TabClear_Hot).setVisibility(View.GONE);
            this.cleanTabAnimationView.setAuditUser(true);
        } else {
            this.cleanTabAnimationView.setOnCleanTabAnimationVisibilityChange(this::updateCleanTabVisibility);
        }

        if (TextUtils.isEmpty("")) {
            findViewById(R.id.view_BXM).setVisibility(View.GONE);
        }

        // The device check result is only logged; any Throwable is caught so a failing check
        // cannot stop tab setup.
        try {
            boolean b = DeviceChecker.check(this);
            LogUtils.eTag(StringDecoder3.decode(""), StringDecoder3.decode("")+b);
        }catch (Throwable throwable){
            LogUtils.eTag(StringDecoder3.decode(""), StringDecoder3.decode(""));
        }
    }

    private void onAlmanacPromptCancelled() {
        permissionGate.ensurePermission();
        Analytics.track(610199);
    }

    private static void doNothing() {}

    /**
     * The counter is incremented before the sheet shows, so each display counts toward the daily
     * threshold checked in checkAlmanacPrompt. Confirm and dismiss complete the lock callback;
     * cancel only asks for permission.
     */
    private void showAlmanacPrompt(DailyCounter counter, AdTask.Callback callback) {
        counter.increment();
        Analytics.track(610198);

        new ActionSheetBuilder(this.getContext())
            .setOnCancel(() -> {
                this.onAlmanacPromptCancelled();
            })
            .setOnDismiss(() -> {
                callback.complete();
            })
            .setOnConfirm(() -> {
                MainActivity.runCallbackAlt(callback);
            })
            .show();
    }

    /**
     * Same pattern as showAlmanacPrompt: counts the display first; confirm refreshes the
     * notification and completes the lock callback, dismiss tracks and completes it, and cancel
     * goes to onDailyPromptCancelled.
     */
    private void showDailyPrompt(DailyCounter counter, AdTask.Callback callback) {
        counter.increment();
        Analytics.track(610090);

        new ActionSheetBuilder(this.getContext())
            .setOnCancel(() -> {
                this.onDailyPromptCancelled();
            })
            .setOnDismiss(() -> {
                MainActivity.trackDailyPromptDismissed();
                callback.complete();
            })
            .setOnConfirm(() -> {
                this.refreshNotificationAndContinue(callback);
            })
            .show();
    }

    private static void trackDailyPromptDismissed() {
        ErrorLogger.log(StringDecoder3.decode(""), StringDecoder3.decode(""));
        Analytics.track(610092);
    }

    private void resetCleanAnimation() {
        this.cleanTabAnimationView.restartSequence();
    }

    /**
     * Any tab other than weather first calls runTimedTaskOnce. Each case then tracks, moves the
     * pager to the tab id and sets the status bar: true for clean and video, false for the rest.
     * Opening the almanac also runs checkAlmanacPrompt.
     */
    private void onTabSelected(RadioGroup.RadioItem item) {
        int id = item.getView().getId();
        if (id != R.id.view_TabWeather) {
            this.runTimedTaskOnce();
        }
        switch (id) {
        case R.id.view_TabWeather:
            Analytics.track(610020);
            contentPager.setCurrentItem(R.id.view_TabWeather);
            ActionBarHelper.setLightStatusBar(getActivity(), false);
            break;
        case R.id.view_15Day:
            Analytics.track(610142);

            contentPager.setCurrentItem(R.id.view_15Day);
            ActionBarHelper.setLightStatusBar(getActivity(), false);
            break;
        case R.id.view_TabClear:

            tabClearHotBadge.dismiss();

            contentPager.setCurrentItem(R.id.view_TabClear);
            ActionBarHelper.setLightStatusBar(getActivity(), true);
            break;
        case R.id.view_Almanac:
            Analytics.track(610154);

            almanacHotBadge.dismiss();

            contentPager.setCurrentItem(R.id.view_Almanac);
            ActionBarHelper.setLightStatusBar(getActivity(), false);
            this.checkAlmanacPrompt();

            break;
        case R.id.view_TabVideo:

            Analytics.track(610110);

            contentPager.setCurrentItem(R.id.view_TabVideo);
            ActionBarHelper.setLightStatusBar(getActivity(), true);
            break;
        default:
            break;
        }
    }

    /**
     * The tab shows only when all four checks pass. Otherwise the first failing check, tested in
     * the order enable, feature flag, connectivity, mode setting, names the reason that is logged
     * before hiding.
     */
    private void updateBxmVisibility(Boolean enable) {
        if (enable && ConfigKeys.FeatureFlags.isExtraEnabled() && ConfigKeys.ModeSetting.isEnabled() && ConnectivityChecker.isConnected()) {
            findViewById(R.id.view_BXM).setVisibility(View.VISIBLE);
        } else {
            String reason;
            if (!enable) {
                reason = StringDecoder3.decode("");
            } else if (!ConfigKeys.FeatureFlags.isExtraEnabled()) {
                reason = StringDecoder3.decode("");
            } else if (!ConnectivityChecker.isConnected()) {
                reason = StringDecoder3.decode("");
            } else if (!ConfigKeys.ModeSetting.isEnabled()) {
                reason = StringDecoder3.decode("");
            } else {
                reason = "";
            }

            ErrorLogger.warn(StringDecoder3.decode("") + reason);
            findViewById(R.id.view_BXM).setVisibility(View.GONE);
        }
    }

    private static void runCallbackAlt(AdTask.Callback callback) {
        callback.complete();
    }

    private static void runCallback(AdTask.Callback callback) {
        callback.complete();
    }

    /**
     * Only request code 2731, the one used by requestWithDialog in onEvent, is handled; the city
     * view model is flushed when the stored flag is set.
     */
    private void onActivityResultCode(Integer requestCode, Integer resultCode, Intent data) {
        if (requestCode.intValue() == 2731) {
            if (BaseActivity.checkStoredFlag(StringDecoder3.decode(""))) {
                Analytics.trackWithData(620100, StringDecoder3.decode(""));
                this.getCityViewModel().flush();
            }
        }
    }

    /**
     * The exit dialog host runs the lambda, which completes the window-lock callback so later
     * prompts are no longer held.
     */
    private void onBackAction(AdTask.Callback callback) {
        exitDialogHost.runWithRetry(() -> {
            MainActivity.runCallback(callback);
        });
    }

    /**
     * Called after the app is ready. The push ad and timed task start first; the login check then
     * leads to privacy and permission steps and finally restarts the clean-tab animation.
     */
    @Override
    public void onAppReady() {
        this.loadPushAd();
        this.checkLoginState(() -> {
            this.resetCleanAnimation();
        });
        this.setActivityResultHandler(this::onActivityResultCode);
        ServiceStarterHolder.fragmentLauncher.showFragment(this, false);
    }

    public String doubledSimpleNameA() {
        String simpleName;
        this.doubledSimpleNameD();
        return (this.getClass().getSimpleName()).isEmpty() ? this.getClass().getSimpleName() : (simpleName = this.getClass().getSimpleName()) + simpleName;
    }

    public String doubledSimpleNameB() {
        String simpleName;
        this.doubledSimpleNameA();
        return (this.getClass().getSimpleName()).isEmpty() ? this.getClass().getSimpleName() : (simpleName = this.getClass().getSimpleName()) + simpleName;
    }

    public String doubledSimpleNameC() {
        String simpleName;
        this.doubledSimpleNameD();
        return (this.getClass().getSimpleName()).isEmpty() ? this.getClass().getSimpleName() : (simpleName = this.getClass().getSimpleName()) + simpleName;
    }

    public String doubledSimpleNameD() {
        String simpleName;
        this.doubledSimpleNameC();
        return (this.getClass().getSimpleName()).isEmpty() ? this.getClass().getSimpleName() : (simpleName = this.getClass().getSimpleName()) + simpleName;
    }

    /**
     * Lifecycle hooks for the activity: tracks creation, reloads the app-wide view model on every
     * resume, and on destroy releases the ad and clears or flushes the three event buses.
     */
    public static final class MainLifecycleObserver implements LifecycleObserver {
        private MainActivity activity;

        public MainLifecycleObserver(MainActivity activity) {
            this.activity = activity;
        }

        @OnLifecycleEvent(value=Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            Analytics.trackCreate(this.activity);
        }

        @OnLifecycleEvent(value=Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            AdUtils.release(this.activity, StringDecoder3.decode(""));
            EventBusHub.main().clear();
            EventBusHub.shortcut().flush();
            EventBusHub.feature().flush();
        }

        @OnLifecycleEvent(value=Lifecycle.Event.ON_RESUME)
        public void onResume() {
            this.activity.getViewModelAtApplication(AppViewModel.class).reload();
        }
    }

    /**
     * Calls super.onBackPressed rather than this class's override, so exiting does not go back
     * through the window lock and exit dialog.
     */
    public void exitApp() {
        ExitTracker.trackExit();
        AppResources.persist(AppContextHolder.get());
        super.onBackPressed();
        this.finish();
    }

    /**
     * skipRefresh is a one-shot flag set before leaving for a permission or dialog flow; the first
     * resume afterwards clears it and skips startTimedTask, later resumes restart it.
     */
    public void resumeCheck() {
        if (this.getAppViewModel().skipRefresh) {
            this.getAppViewModel().skipRefresh = false;
        } else {
            this.startTimedTask();
        }
    }

    public CityViewModel getCityViewModel() {
        return this.getViewModelAtActivity(CityViewModel.class);
    }

    public AppViewModel getAppViewModel() {
        return this.getViewModelAtApplication(AppViewModel.class);
    }

    /**
     * A full-screen video is left first; only a back press it does not consume reaches the exit
     * flow under the window lock.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        getWindowLock().runWithLock(callback -> {
            this.onBackAction(callback);
        });
    }

    /**
     * The order matters: the pager must exist before the tabs are checked because onTabSelected
     * calls contentPager, the badges must exist before a tab is picked, and registerLayoutListener
     * needs the pager.
     */
    @Override
    public void onCreate(@MaybeNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.track(610225);
        this.trackPageOpen();
        this.exitDialogHost = ExitDialogHost.create(this, this::exitApp);

        new ResumeListener(this.getLifecycle())
            .setOnResume(this::resumeCheck);

        this.setupViewPager();

        this.initHotBadges();
        this.initTabs();
        this.restoreSelectedTab(savedInstanceState);
        AdIdProvider.loadAdId(this, false);

        this.registerLayoutListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared PermissionState after the activity is gone.
        PermissionState.reset();
    }

    /**
     * A new intent can pick a tab; unlike restoreSelectedTab, saved state is not consulted here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.trackPageOpen();
        this.handleIntentTab(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getCityViewModel().refresh();
    }

    /**
     * Saves only when a tab is checked; with none, restoreSelectedTab falls back to the weather
     * tab.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabGroup.getChecked() != null) {
            outState.putInt(SAVED_TAB_KEY, tabGroup.getCheckedId());
        }
    }
    public ActivityViewModel getActivityViewModel() {
        return this.getViewModelAtActivity(ActivityViewModel.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public void spinLoopA() {
        for (int i = 0; i < 8; i++) {}
    }

    public void spinLoopB() {
        for (int i = 0; i < 68; i++) {}
    }

    public void spinLoopC() {
        for (int i = 0; i < 76; i++) {}
    }

    /**
     * Tracks whether a permission request is outstanding. ensurePermission sets
     * pendingPermissionCheck and posts the request; the first later ON_RESUME while the app is in
     * the foreground refreshes the notification and clears the flag. The static dispatch methods
     * forward to the private handlers.
     */
    public final class PermissionGate {
        private boolean pendingPermissionCheck = false;
        private Context context;

        public PermissionGate(Context context, Lifecycle lifecycle) {
            this.context = context;
            lifecycle.addObserver(
                new LifecycleStateObserver(this)
            );
        }

        /**
         * All three conditions must hold; a resume while the app is not in the foreground keeps
         * the flag for the next resume.
         */
        private void onActivityResume(LifecycleOwner owner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME && this.pendingPermissionCheck && AppState.isForeground()) {
                NotificationHelper.refreshNotification();
                this.pendingPermissionCheck = false;
            }
        }

        /**
         * Sets both view-model flags before opening the request, so resumeCheck skips one timed
         * task when the user comes back.
         */
        private void grantAndRefresh() {
            MainActivity.this.getAppViewModel().skipRefresh = true;
            MainActivity.this.getAppViewModel().needsRefresh = true;
            PermissionHelper.requestPermission(this.context);
        }

        public static void dispatchLifecycleEvent(PermissionGate gate, LifecycleOwner owner, Lifecycle.Event event) {
            gate.onActivityResume(owner, event);
        }

        public boolean hasPermission() {
            return PermissionHelper.hasPermission(this.context);
        }

        public static void dispatchRequestPermission(PermissionGate gate) {
            gate.grantAndRefresh();
        }

        /**
         * Returns the state at call time: false means a request is only scheduled, 200 ms later
         * through PermissionRequestRunnable, not yet granted.
         */
        public boolean ensurePermission() {
            boolean granted = PermissionHelper.hasPermission(this.context);
            if (!granted) {
                // Remember the request so the next resume can refresh once the permission is back
                this.pendingPermissionCheck = true;
                EventTracker.getInstance().track(StringDecoder3.decode(""));
                ThreadRunner.postDelayed(new PermissionRequestRunnable(this), 200L);
            } else {
                ErrorLogger.info(StringDecoder3.decode(""));
            }
            return granted;
        }
    }

    /**
     * Same flags as grantAndRefresh, used as the third action of requestWithDialog, so the return
     * from that flow skips one timed task.
     */
    private void markViewModelFlags() {
        getAppViewModel().skipRefresh = true;
        getAppViewModel().needsRefresh = true;
    }

    /**
     * Top gravity places the dialog at the top of the screen instead of the centre.
     */
    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.getWindow().setGravity(Gravity.TOP);
        loadingDialog.show();
    }

    /**
     * The field is cleared only after dismiss succeeds; a failure is printed and the reference
     * kept.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void registerLayoutListener() {
        this.contentPager.getViewTreeObserver().addOnGlobalLayoutListener(
            new ShortcutLayoutListener(this)
        );
    }

    private boolean waitMillis(long ms) {
        return startupTimer.waitFor(ms);
    }

    private void startTimedTask() {
        // The wait length comes from configuration; adPending is set whatever waitMillis returns.
        this.waitMillis(ConfigKeys.IntervalStore.getIntervalMillis());
        this.adPending = true;
    }

    /**
     * With adPending false, or the wait already done, nothing happens. Otherwise it waits 3000 ms:
     * true marks adShownOnce so later calls do nothing, false leaves it unset so the next
     * non-weather tab tries again.
     */
    private void runTimedTaskOnce() {
        if (!this.adPending) {
            return;
        }
        if (!this.adShownOnce) {
            Analytics.track(620407);
            if (this.waitMillis(3000L)) {
                this.adShownOnce = true;
                Analytics.track(620408);
                return;
            } else {
                Analytics.track(620409);
                return;
            }
        }
    }

    /**
     * getItem receives tab ids as positions and stores each new fragment in its field through the
     * static setters. In audit mode the clean position yields null. For the almanac, a failing
     * AppResources.prepare is reported; if building the fragment throws, the error handler is
     * reinitialised and construction is tried once more, and a second failure propagates.
     */
    private void setupViewPager() {
        this.contentPager = this.findViewById(com.third.party.tts.R.id.layout_Content);
        this.contentPager.setAdapter(new ContentPagerAdapter(this.getSupportFragmentManager()){

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                case R.id.view_TabWeather:
                    MainActivity.setWeatherFragment(MainActivity.this, new WeatherFragment());
                    return MainActivity.getWeatherFragment(MainActivity.this);
                
                
                case R.id.view_TabClear:
                    if (PermissionState.isAuditMode()) {
                        return null;
                    }
                    MainActivity.setCleanFragment(MainActivity.this, new CleanFragment());
                    return MainActivity.getCleanFragment(MainActivity.this);
                
                
                case R.id.view_15Day:
                    MainActivity.setFifteenDayFragment(MainActivity.this, new Day15Fragment());
                    return MainActivity.getFifteenDayFragment(MainActivity.this);
                
                
                case R.id.view_Almanac:
                    try {
                        AppResources.prepare();
                    } catch (Throwable ex) {
                        ErrorHandler.getInstance().reportError();
                    }
                    try {
                        return new AlmanacFragment();
                    } catch (Throwable ex) {
                    }
                    ((PermissionState)ErrorHandler.getInstance()).reinit();
                    return new AlmanacFragment();
                
                }
                return null;
            }
        });
    }

    /**
     * The Unit return matches the lambdas passed to requestWithDialog; the loading dialog opened
     * in onEvent is closed here.
     */
    private Object onAgreed() {
        Analytics.trackWithData(620100, StringDecoder3.decode(""));
        dismissLoadingDialog();
        getCityViewModel().flush();
        return Unit.INSTANCE;
    }

    /**
     * The callback always runs after the flush, so the login chain continues after a grant.
     */
    private Object onPermissionGranted(SimpleCallback callback) {
        Analytics.trackWithData(620100, StringDecoder3.decode(""));
        getCityViewModel().flush();
        callback.call();
        return Unit.INSTANCE;
    }

    /**
     * The privacy step always runs first; its callback then starts the permission check.
     */
    private void runPrivacyCheck(SimpleCallback callback, boolean requestNow) {
        this.showPrivacyThenRun(() -> {
            this.checkPermissionThenRun(requestNow, callback);
        });
    }

    /**
     * Closes the loading dialog and flushes only when both checks pass.
     */
    private Object onAgreedSkipped() {
        dismissLoadingDialog();
        if (NetworkChecker.areEnabled(StringDecoder3.decode(""), StringDecoder3.decode(""))) {
            getCityViewModel().flush();
        }
        return Unit.INSTANCE;
    }

    /**
     * The callback runs whether or not the flush happens, so a denial still continues the chain.
     */
    private Object onPermissionDenied(SimpleCallback callback) {
        if (NetworkChecker.isEnabled(StringDecoder3.decode(""))) {
            getCityViewModel().flush();
        }
        callback.call();
        return Unit.INSTANCE;
    }

    private void onDebugClick(View v) {
        AdIdProvider.openDebugPanel(this.getActivity());
    }

    private void trackPageOpen() {
        Analytics.track(610224);
    }

    private void requestPermissionsThen(SimpleCallback callback, String[] permissions) {
        this.requestPermissions(() -> this.onPermissionGranted(callback), () -> this.onPermissionDenied(callback), permissions);
    }

    // Returns true when the intent extras already decide which tab to show
    private boolean handleIntentTab(Intent intent) {
        // The two recognised values both count as handled; only the second also selects the
        // weather tab, 200 ms later on the pager's queue. With the first value, restoreSelectedTab
        // checks no tab.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }
        String ext = extras.getString(StringDecoder3.decode(""));
        boolean handled = false;
        if (!TextUtils.isEmpty(ext)) {
            if (StringDecoder3.decode("").equals(ext)) {
                handled = true;
            } else if (StringDecoder3.decode("").equals(ext)) {
                handled = true;
                contentPager.postDelayed(() -> {
                        this.selectWeatherTab();
                    }, 200L);
            }
        }
        return handled;
    }

    public static void proceedAfterLogin(MainActivity activity, SimpleCallback callback, boolean requestNow) {
        activity.runPrivacyCheck(callback, requestNow);
    }

    private void refreshNotificationAndContinue(AdTask.Callback callback) {
        refreshNotification();
        callback.complete();
    }

    private void refreshNotification() {
        NotificationHelper.refreshNotification();
    }

    private void selectWeatherTab() {
        this.tabGroup.checkById(R.id.view_TabWeather);
        Analytics.trackWithData(610132, StringDecoder3.decode(""));
    }

    /**
     * Success and error pass requestNow false and set consent true; failure passes requestNow true
     * and sets consent false. For example a failed login makes checkPermissionThenRun ask for
     * permissions straight away.
     */
    private void checkLoginState(SimpleCallback callback) {
        ServiceStarterHolder.loginStarter.bind(this, new LoginListener.Callback(){

            @Override
            public void onSuccess() {
                MainActivity.proceedAfterLogin(MainActivity.this, callback, false);
                UserConsent.setConsent(true);
            }

            @Override
            public void onFailure(String exceptionType, String exceptionMessage, String raw, long requestDate, int statusCode, int count) {
                MainActivity.proceedAfterLogin(MainActivity.this, callback, true);
                UserConsent.setConsent(false);
            }

            @Override
            public void onError(int errorCode, int errorMessage) {
                MainActivity.proceedAfterLogin(MainActivity.this, callback, false);
                UserConsent.setConsent(true);
            }
        });
    }

    /**
     * If the network check passes, the callback runs at once. With requestNow it runs after the
     * permission result, granted or denied. Otherwise it runs only on the first such call (the
     * stored flag defaults to true and is cleared), and on later calls it is not called.
     */
    private void checkPermissionThenRun(boolean requestNow, SimpleCallback simpleCallback) {
        String[] permissions = new String[]{StringDecoder3.decode(""), StringDecoder3.decode(""), StringDecoder3.decode("")};
        if (NetworkChecker.isEnabled(StringDecoder3.decode(""))) {
            simpleCallback.call();
        } else if (requestNow) {
            this.requestPermissionsThen(simpleCallback, permissions);
        } else {
            boolean firstTime = MmkvStore.getBoolean(StringDecoder3.decode(""), true);
            if (firstTime) {
                String key = StringDecoder3.decode("");
                MmkvStore.putBoolean(key, false);
                simpleCallback.call();
            }
        }
    }

    /**
     * While the animation plays the tab is INVISIBLE rather than GONE, so its space in the bar is
     * kept. The badge follows the animation only when it is still visible, and stays hidden once
     * dismissed.
     */
    private void updateCleanTabVisibility(boolean anim) {
        if (PermissionState.isAuditMode()) {
            findViewById(R.id.view_TabClear).setVisibility(View.GONE);
            findViewById(R.id.view_TabClear_Hot).setVisibility(View.GONE);
            this.cleanTabAnimationView.setVisibility(View.GONE);
        } else {
            findViewById(R.id.view_TabClear).setVisibility(anim ? View.INVISIBLE : View.VISIBLE);
            if (this.tabClearHotBadge.isVisible()) {
                findViewById(R.id.view_TabClear_Hot).setVisibility(anim ? View.INVISIBLE : View.VISIBLE);
            } else {
                findViewById(R.id.view_TabClear_Hot).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Static accessors give the adapter and other classes in this package access to the private
     * fields.
     */
    public static StartupTimer getStartupTimer(MainActivity activity) {
        return activity.startupTimer;
    }

    public static CleanFragment setCleanFragment(MainActivity activity, CleanFragment fragment) {
        activity.cleanFragment = fragment;
        return fragment;
    }

    public static ContentPager getContentPager(MainActivity activity) {
        return activity.contentPager;
    }

    public static CleanFragment getCleanFragment(MainActivity activity) {
        return activity.cleanFragment;
    }

    public static WeatherFragment setWeatherFragment(MainActivity activity, WeatherFragment fragment) {
        activity.weatherFragment = fragment;
        return fragment;
    }

    public static Day15Fragment setFifteenDayFragment(MainActivity activity, Day15Fragment fragment) {
        activity.forecastFragment = fragment;
        return fragment;
    }

    public static Day15Fragment getFifteenDayFragment(MainActivity activity) {
        return activity.forecastFragment;
    }

    public static RadioGroup getTabGroup(MainActivity activity) {
        return activity.tabGroup;
    }

    public static WeatherFragment getWeatherFragment(MainActivity activity) {
        return activity.weatherFragment;
    }

}
