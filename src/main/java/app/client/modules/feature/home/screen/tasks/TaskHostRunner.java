package app.client.modules.feature.home.screen.tasks;

import android.view.ViewTreeObserver;

import com.candroidire.projects.ctsknow.R;

import app.common.lib.clean.CleanFragment;
import app.launch.config.PermissionState;

import app.ui.ActivityNavigator;
import app.ui.StringDecoder3;
import app.ui.Clock;

class TaskHostRunner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public TaskHostRunner(MainActivity activity) {
    
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        MainActivity.getContentPager(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ActivityNavigator.resumePendingNavigation(activity.getActivity(), new StringCallback(this));
    }

    private void scrollToTop2() {
        if (MainActivity.getWeatherFragment(activity) != null) {
            MainActivity.getWeatherFragment(activity).scrollToTop();
        }
    }

    private void routeShortcut(String key) {
        // Map the shortcut key to an action index, then run that action
        int action;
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
        switch (action) {
            case 0: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabWeather);
                PermissionState.handler.postDelayed(new TaskRunner(this), 2000L);
                break;
            }
            case 1: {
                PermissionState.handler.postDelayed(SingletonWorker.instance, 2000L);
                break;
            }
            case 2: {
                PermissionState.handler.postDelayed(SingletonTaskRunner.instance, 2000L);
                break;
            }
            case 3: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment2 = MainActivity.getCleanFragment(activity);
                if (cleanFragment2 != null) {
                    cleanFragment2.toRealityActivity(true);
                }
                break;
            }
            case 4: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment3 = MainActivity.getCleanFragment(activity);
                if (cleanFragment3 != null) {
                    cleanFragment3.toBoostActivity(true);
                }
                break;
            }
            case 5: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment4 = MainActivity.getCleanFragment(activity);
                if (cleanFragment4 != null) {
                    cleanFragment4.toCpuCoolActivity(true);
                }
                break;
            }
            case 6: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment5 = MainActivity.getCleanFragment(activity);
                if (cleanFragment5 != null) {
                    cleanFragment5.toBatteryActivity(true);
                }
                break;
            }
            case 7: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment6 = MainActivity.getCleanFragment(activity);
                if (cleanFragment6 != null) {
                    cleanFragment6.toPrivacyProtectionActivity(true);
                }
                break;
            }
            case 8: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment7 = MainActivity.getCleanFragment(activity);
                if (cleanFragment7 != null) {
                    cleanFragment7.toVideoActivity(true);
                }
                break;
            }
            case 9: {
                MainActivity.getTabGroup(activity).checkById(R.id.view_TabClear);
                CleanFragment cleanFragment8 = MainActivity.getCleanFragment(activity);
                if (cleanFragment8 != null) {
                    cleanFragment8.toWiFiBoostActivity(true);
                }
                break;
            }
            default:
                break;
        }
        
    }

    private static void setTodayFlag() {
        ActivityNavigator.postTimestamp(Clock.INSTANCE.now());
    }

    private static void setTomorrowFlag() {
        ActivityNavigator.postTimestamp(Clock.INSTANCE.now() + 86400000L);
    }

    public static void dispatchScrollToTop(TaskHostRunner runner) {
        runner.scrollToTop2();
        
    }

    public static void dispatchKey(TaskHostRunner runner, String key) {
        runner.routeShortcut(key);
        
    }

    public static void runSetTodayFlag() {
        TaskHostRunner.setTodayFlag();
        
    }

    public static void runSetTomorrowFlag() {
        TaskHostRunner.setTomorrowFlag();
        
    }

}
