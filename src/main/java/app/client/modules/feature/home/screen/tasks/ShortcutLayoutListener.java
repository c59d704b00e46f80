/*
 * Routes a home-screen shortcut once the main content pager has been laid out. On the first global
 * layout the listener unregisters itself and asks ActivityNavigator to resume pending navigation,
 * passing a ShortcutCallback that feeds the key back to routeShortcut. routeShortcut turns the key
 * into an action index from 0 to 9, or -1 for none. It then selects the weather tab and scrolls
 * later, posts today's or tomorrow's timestamp later, or selects the clear tab and opens one
 * CleanFragment screen. The static methods are the entry points that the posted Runnables and the
 * callback use to reach the private steps.
 */
package app.client.modules.feature.home.screen.tasks;

import android.view.ViewTreeObserver;

import com.candroidire.projects.ctsknow.R;

import app.common.lib.clean.CleanFragment;
import app.launch.config.PermissionState;

import app.ui.ActivityNavigator;
import app.ui.StringDecoder3;
import app.ui.Clock;

class ShortcutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The MainActivity whose pager, tab group and fragments every step reads; fixed at
     * construction.
     */
    public final MainActivity activity;

    public ShortcutLayoutListener(MainActivity activity) {
    
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this a one-shot listener; without it, every later layout pass
        // of the pager would resume navigation and route the shortcut again.
        MainActivity.getContentPager(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The key arrives through ShortcutCallback.call, which casts it to String before
        // routeShortcut sees it.
        ActivityNavigator.resumePendingNavigation(activity.getActivity(), new ShortcutCallback(this));
    }

    private void scrollWeatherToTop() {
        // The weather fragment may not exist yet; with none, the delayed scroll does nothing.
        if (MainActivity.getWeatherFragment(activity) != null) {
            MainActivity.getWeatherFragment(activity).scrollToTop();
        }
    }

    private void routeShortcut(String key) {
        // Map the shortcut key to an action index, then run that action
        int action;
        // Switches on the hash first and then checks the full text with equals. A different key
        // that shares one of these hashes still maps to -1, as does any key outside the list, and
        // a null key throws NullPointerException at hashCode.
        switch (key.hashCode()) {
            case -1038978598:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case -494127601:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -477385846:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case -255205241:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -224907431:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 202169293:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 483716711:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 483736586:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case 2049086457:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case 2128914203:
                if (key.equals(StringDecoder3.decode(""))) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Index -1 reaches default and does nothing, so an unknown shortcut leaves the screen as
        // it is.
        switch (action) {
            case 0: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabWeather);
                // The scroll is posted 2000 ms later on PermissionState.handler rather than done
                // here, after the weather tab has been checked.
                PermissionState.handler.postDelayed(new ScrollToTopRunnable(this), 2000L);
                break;
            }
            case 1: {
                // Actions 1 and 2 change no tab; they only post today's or tomorrow's timestamp
                // 2000 ms later through the shared Runnable instances.
                PermissionState.handler.postDelayed(ShowTodayRunnable.instance, 2000L);
                break;
            }
            case 2: {
                PermissionState.handler.postDelayed(ShowTomorrowRunnable.instance, 2000L);
                break;
            }
            case 3: {
                // Actions 3 to 9 share one shape: check the clear tab, then open one CleanFragment
                // screen with true. When getCleanFragment returns null, the tab still changes but
                // nothing opens.
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment = MainActivity.getCleanFragment(activity);
                if (cleanFragment != null) {
                    cleanFragment.toRealityActivity(true);
                }
                break;
            }
            case 4: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment = MainActivity.getCleanFragment(activity);
                if (cleanFragment != null) {
                    cleanFragment.toBoostActivity(true);
                }
                break;
            }
            case 5: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment = MainActivity.getCleanFragment(activity);
                if (cleanFragment != null) {
                    cleanFragment.toCpuCoolActivity(true);
                }
                break;
            }
            case 6: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment = MainActivity.getCleanFragment(activity);
                if (cleanFragment != null) {
                    cleanFragment.toBatteryActivity(true);
                }
                break;
            }
            case 7: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment = MainActivity.getCleanFragment(activity);
                if (cleanFragment != null) {
                    cleanFragment.toPrivacyProtectionActivity(true);
                }
                break;
            }
            case 8: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment = MainActivity.getCleanFragment(activity);
                if (cleanFragment != null) {
                    cleanFragment.toVideoActivity(true);
                }
                break;
            }
            case 9: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment = MainActivity.getCleanFragment(activity);
                if (cleanFragment != null) {
                    cleanFragment.toWiFiBoostActivity(true);
                }
                break;
            }
            default:
                break;
        }
        
    }

    private static void postToday() {
        // Clock.INSTANCE.now() is read when this runs, not when the shortcut was routed.
        ActivityNavigator.postTimestamp(Clock.INSTANCE.now());
    }

    private static void postTomorrow() {
        // 86400000 ms is 24 hours, so with now() in milliseconds this posts the same moment one
        // day ahead; for example, 1000 becomes 86401000.
        ActivityNavigator.postTimestamp(Clock.INSTANCE.now() + 86400000L);
    }

    public static void dispatchScrollToTop(ShortcutLayoutListener runner) {
        runner.scrollWeatherToTop();
        
    }

    public static void dispatchKey(ShortcutLayoutListener runner, String key) {
        runner.routeShortcut(key);
        
    }

    /**
     * Static so that the shared ShowTodayRunnable needs no listener, since posting a timestamp
     * reads no instance state.
     */
    public static void runPostToday() {
        ShortcutLayoutListener.postToday();
        
    }

    public static void runPostTomorrow() {
        ShortcutLayoutListener.postTomorrow();
        
    }

}
