/*
 * Sends at most one daily weather notice in the morning and one in the evening, and refreshes the
 * GPS city when the screen comes on or the user unlocks. init stores the Application context,
 * creates a ScreenBroadcastReceiver, registers it and attaches listeners: user-present runs
 * checkAndNotify, and each refresh broadcast runs refreshLocation. checkAndNotify reads the last
 * send times from MmkvStore and runs a BaseTask whose action builds the notice from a
 * RefreshRequest. A sent notice stores the current time under its key, which blocks a repeat that
 * day. onDestroy unregisters the receiver and drops the context.
 */
package cpc.zosvodcpc.lkma.weather.day15.ui;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.core.content.ContextCompat;

import app.ui.loading.Analytics;
import app.client.module.task.event.stream.dispatch.BaseTask;
import app.broadcast.ActionReceiver;
import app.core.base.common.fix.util.AppContextHolder;
import app.base.fix.util.ThreadRunner;
import app.map.data.WeatherData;
import app.network.NetworkChecker;
import app.client.core.widget.chart.AqiLevel;
import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.client.common.widget.timeline.City;
import app.home.MmkvStore;
import app.fetch.policy.WeatherManager;

import common.NotificationBuilder;
import app.ui.ErrorLogger;
import app.ui.LifecycleAction;
import app.ui.TrackerFacade;
import app.ui.IntentDecorator;
import app.ui.CollectionUtils;
import app.ui.Clock;
import app.ui.TimeUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static app.ui.StringDecoder3.decode;

public class WeatherNotifier {

    public interface RefreshListener {
        /**
         * 刷新
         */
        void onRefresh();
    }

    public interface ScreenOnListener {
        void onScreenOn();
    }

    public interface ScreenStateListener {
        void onUserPresent();

        void onScreenOff();
    }

    /**
     * Dispatches screen and user-present broadcasts to its listeners; the listener fields stay
     * null until something is attached, and onReceive checks each one.
     */
    public static class ScreenBroadcastReceiver extends BroadcastReceiver {

        private ScreenStateListener stateListener;
        private List<ScreenOnListener> screenOnListeners;
        private List<RefreshListener> refreshListeners;
        /**
         * Holds the action of the last broadcast received.
         */
        private String action = null;
        /**
         * Stays true until the first delayed cancel runs, and decides whether a screen-on cancels
         * pending notices later or at once.
         */
        private boolean canRefresh = true;
        /**
         * Marks that a delayed cancel is already posted, so repeated screen-on broadcasts within
         * the 3000 ms window post nothing more.
         */
        private boolean delayed = false;

        public ScreenBroadcastReceiver() {
        }

        /**
         * Runs 3000 ms after the first screen-on and switches every later screen-on to an
         * immediate cancel.
         */
        private void onDelayElapsed() {
            NotificationHelper.cancelPending();
            canRefresh = false;
            delayed = false;
        }

        public void addRefreshListener(RefreshListener listener) {
            if (refreshListeners == null) {
                refreshListeners = new ArrayList<>();
            }
            refreshListeners.add(listener);
        }

        public void addScreenOnListener(ScreenOnListener screenOnListener) {
            if (screenOnListeners == null) {
                screenOnListeners = new ArrayList<>();
            }
            screenOnListeners.add(screenOnListener);
        }

        public void setStateListener(ScreenStateListener stateListener) {
            this.stateListener = stateListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is kept in the field before dispatch, so it still shows the last
            // broadcast after the listeners return.
            action = intent.getAction();
            ErrorLogger.info(decode(""), action);

            // User-present notifies the state listener and then the refresh listeners, but not the
            // screen-on listeners.
            if (TrackerFacade.Keys.primaryKey.equals(action)) {
                if (stateListener != null) {
                    stateListener.onUserPresent();
                }
                if (refreshListeners != null) {
                    for (RefreshListener refreshListener : refreshListeners) {
                        refreshListener.onRefresh();
                    }
                }
            } else if (decode("").equals(action) || decode("").equals(action)) {
                // These actions are registered but ignored
            } else if (ActionReceiver.SCREEN_OFF_ACTION.equals(action)) {
                if (stateListener != null) {
                    stateListener.onScreenOff();
                }
            } else if (ActionReceiver.SCREEN_ON_ACTION.equals(action)) {
                // The first time, pending notifications are cancelled after a delay; afterwards at once
                if (canRefresh) {
                    // For example, screen-on at 0 ms posts the cancel, a second screen-on at 1000
                    // ms posts nothing, and a screen-on at 5000 ms cancels at once.
                    if (!delayed) {
                        delayed = true;
                        ThreadRunner.postDelayed(this::onDelayElapsed, 3000L);
                    }
                } else {
                    NotificationHelper.cancelPending();
                }
                // Screen-on listeners run after cancellation has been posted or done, and refresh
                // listeners run after them.
                if (screenOnListeners != null) {
                    for (ScreenOnListener screenOnListener : screenOnListeners) {
                        screenOnListener.onScreenOn();
                    }
                }
                if (refreshListeners != null) {
                    for (RefreshListener refreshListener : refreshListeners) {
                        refreshListener.onRefresh();
                    }
                }
            }
        }


    }

    /**
     * The single WeatherNotifier is created once, when this holder class is first initialised by
     * getInstance.
     */
    public static class InstanceHolder {
        private static WeatherNotifier instance = new WeatherNotifier();

        public static WeatherNotifier get() {
            return instance;
        }
    }

    public static WeatherNotifier getInstance() {
        return InstanceHolder.get();
    }

    private static final int SPARE_CODE = 123;
    /**
     * Morning and evening notices both use this id.
     */
    private static final int NOTIFY_ID = 235522434;
    /**
     * Request code shared by both notice PendingIntents.
     */
    private static final int NOTIFY_REQUEST_CODE = 124;


    /**
     * MmkvStore keys whose values are the last send time in milliseconds, stored as a decimal
     * string.
     */
    private static final String MORNING_PREF_KEY = decode("");
    private static final String EVENING_PREF_KEY = decode("");
    private static final String NIGHT_PREF_KEY = decode("");
    private ScreenBroadcastReceiver screenReceiver;
    private boolean registered = false;
    /**
     * Set by init and cleared by onDestroy; the notice methods build Intents from it, so they must
     * run between those two calls.
     */
    private Context appContext;

    // True if the last send was not today and the current hour is before 16
    private boolean isMorningDue(long lastTime) {
        Calendar last = Calendar.getInstance();

        last.setTime(TimeUtils.toDate(lastTime));
        Calendar current = Calendar.getInstance();
        current.setTime(new Date(Clock.INSTANCE.now()));

        boolean isToday = false;
        // Same-day test in the default time zone: a send at 09:00 and a check at 20:00 on the same
        // date count as today.
        if (last.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                && last.get(Calendar.MONTH) == current.get(Calendar.MONTH)
                && last.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
            isToday = true;
        }
        int hour = current.get(Calendar.HOUR_OF_DAY);
        // For example, at hour 15 with the last send yesterday this returns true, and at hour 16
        // it returns false so the evening check takes over.
        return !(hour >= 16) && !isToday;
    }

    // True if the last send was not today and the current hour is 16 or later
    private boolean isEveningDue(long lastTime) {

        Calendar last = Calendar.getInstance();

        last.setTime(TimeUtils.toDate(lastTime));
        Calendar current = Calendar.getInstance();
        current.setTime(new Date(Clock.INSTANCE.now()));

        boolean isToday = false;
        if (last.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                && last.get(Calendar.MONTH) == current.get(Calendar.MONTH)
                && last.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
            isToday = true;
        }
        int hour = current.get(Calendar.HOUR_OF_DAY);
        // Hours 16 to 23 qualify when no evening notice was sent today.
        return !(hour < 16) && !isToday;
    }

    // True if the last send was not today and the current hour is after 6
    private boolean isMorningWindowOpen(long lastTime) {


        Calendar last = Calendar.getInstance();

        last.setTime(TimeUtils.toDate(lastTime));
        Calendar current = Calendar.getInstance();
        current.setTime(new Date(Clock.INSTANCE.now()));

        boolean isToday = false;
        if (last.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                && last.get(Calendar.MONTH) == current.get(Calendar.MONTH)
                && last.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
            isToday = true;
        }
        int hour = current.get(Calendar.HOUR_OF_DAY);
        return !(hour <= 6) && !isToday;
    }

    private String formatDistrict(String location) {
        if (!CollectionUtils.isEmpty(location)) {
            String[] parts = location.split(" ");
            if (parts.length == 1) {
                return parts[0];
            } else {
                return MessageFormat.format(decode(""), parts[0]);
            }
        } else {
            return "";
        }
    }

    private String levelDescription(AqiLevel aqiLevel) {
        // good and satisfactory each get their own text, and all other levels share the default. A
        // null level throws NullPointerException at the switch.
        switch (aqiLevel) {
            case good:
                return decode("");
            case satisfactory:
                return decode("");
            default:
                return decode("");
        }
    }


    private void refreshLocation() {
        // Locking on the receiver lets only one refresh register at a time, and it needs init to
        // have created screenReceiver first.
        synchronized (screenReceiver) {
            ErrorLogger.info(decode(""), decode(""));
            try {
                // Without a network only a warning is logged, and no lookup is started.
                if (NetworkChecker.isAvailable(decode(""), decode(""))) {

                    // Captured before the lookup, so the callback compares the new fix with the
                    // city stored beforehand.
                    City currentCity = WeatherManager.Companion.getInstanceLazy().findGpsCity();


                    // Only the result callback is given, and the two other callback slots are
                    // null.
                    WeatherManager.Companion.getInstanceLazy().registerCallbacks((result) -> {
                        City gpsCity = new City(result);
                        // A missing stored city counts as a change, and otherwise cities are
                        // compared by adcode. For example, the same adcode only logs, while a new
                        // one saves and reports the city.
                        if (currentCity == null || !currentCity.getAdcode().equals(gpsCity.getAdcode())) {
                            //城市有变化
                            ErrorLogger.info(decode(""), decode(""));
                            // A failing save or report is logged here and does not escape the
                            // callback.
                            try {
                                WeatherManager.Companion.getInstanceLazy().saveCurrentCity(gpsCity);
                                Analytics.reportCity(AppContextHolder.get(), gpsCity);
                            } catch (Exception e) {
                                ErrorLogger.error(decode(""), e);
                            }

                        } else {
                            ErrorLogger.info(decode(""), decode(""));
                        }
                    }, null, null);
                } else {
                    ErrorLogger.warn(decode(""), decode(""));
                }
            } catch (java.lang.Exception e) {
                ErrorLogger.error(decode(""), e);
            }
        }
    }

    private void sendMorningNotice(NotificationHelper.RefreshRequest refresh) {

        City city = refresh.city;
        // Without a city nothing is shown and no time is stored; once a city is set, the weather
        // must be non-null because getToDayDaily is called on it.
        if (city == null) {
            return;
        }
        WeatherData data = refresh.weather;

        NotificationBuilder builder = new NotificationBuilder();
        builder.setId(NOTIFY_ID);
        builder.setChannelId(decode(""));
        WeatherData.BeanDaily.BeanItem today = data.getToDayDaily(Clock.INSTANCE.now());
        // If today's cloud rate or AQI is missing, nothing is shown or stored, so the next unlock
        // tries again.
        if (today != null && today.getCloudrate() != null && today.getAqi() != null) {

            String notice = MessageFormat.format(decode(""),
                    city.getDistrict(),
                    today.getCloudrate().getDesc(),
                    today.getTemperatureMin(),
                    today.getTemperatureMax(),
                    today.getAqi().getDesc(),
                    levelDescription(today.getAqiEnum()));
            Intent intent = IntentDecorator.newTask(new Intent(appContext, MainActivity.class));
            Bundle bundle = new Bundle();
            bundle.putString(decode(""), decode(""));
            intent.putExtras(bundle);
            // FLAG_UPDATE_CURRENT lets a later notice replace the extras of the earlier matching
            // PendingIntent, and FLAG_IMMUTABLE keeps receivers of the intent from changing it.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContent(notice);
            builder.setContentIntent(pendingIntent);
            NotificationHelper.show(builder);
            // Storing the time is what makes isMorningDue false for the rest of the day;
            // checkAndNotify reads it back with Long.parseLong.
            MmkvStore.putString(MORNING_PREF_KEY, String.valueOf(Clock.INSTANCE.now()));
            Analytics.track(610131, decode(""));
        }
    }

    private void sendEveningNotice(NotificationHelper.RefreshRequest refresh) {

        City city = refresh.city;
        if (city == null) {
            return;
        }
        WeatherData data = refresh.weather;

        NotificationBuilder builder = new NotificationBuilder();
        builder.setId(NOTIFY_ID);
        builder.setChannelId(decode(""));

        WeatherData.BeanDaily.BeanItem today = data.getToDayDaily(Clock.INSTANCE.now());
        // Tomorrow's entry is found by asking for the daily item 24 hours from now.
        WeatherData.BeanDaily.BeanItem tomorrow = data.getToDayDaily(Clock.INSTANCE.now() + DateUtils.DAY_IN_MILLIS);
        // Only tomorrow's cloud rate and AQI are needed; today supplies just its maximum for the
        // comparison.
        if (today != null && tomorrow != null && tomorrow.getCloudrate() != null && tomorrow.getAqi() != null) {
            // For example, today's max 25 and tomorrow's 28 give 3, the warmer text with 3;
            // tomorrow 22 gives -3, the colder text with Math.abs of 3; equal maxima use the text
            // without a difference.
            int diff = tomorrow.getTemperatureMax() - today.getTemperatureMax();
            String info = null;
            if (diff > 0) {//明天比今天热
                info = MessageFormat.format(decode(""),
                        city.getDistrict(),
                        tomorrow.getCloudrate().getDesc(),
                        tomorrow.getTemperatureMin(),
                        tomorrow.getTemperatureMax(),
                        tomorrow.getAqi().getDesc(),
                        MessageFormat.format(decode(""), Math.abs(diff)));

            } else if (diff < 0) {//明天比今天冷
                info = MessageFormat.format(decode(""),
                        city.getDistrict(),
                        tomorrow.getCloudrate().getDesc(),
                        tomorrow.getTemperatureMin(),
                        tomorrow.getTemperatureMax(),
                        tomorrow.getAqi().getDesc(),
                        MessageFormat.format(decode(""), Math.abs(diff)));

            } else {//明天和今天一样

                info = MessageFormat.format(decode(""),
                        city.getDistrict(),
                        tomorrow.getCloudrate().getDesc(),
                        tomorrow.getTemperatureMin(),
                        tomorrow.getTemperatureMax(),
                        tomorrow.getAqi().getDesc());


            }


            Intent intent = IntentDecorator.newTask(new Intent(appContext, MainActivity.class));
            Bundle bundle = new Bundle();
            bundle.putString(decode(""), decode(""));
            intent.putExtras(bundle);
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContent(info);
            builder.setContentIntent(pendingIntent);
            NotificationHelper.show(builder);
            // Stored only after showing, so a skipped evening lets the next unlock after 16:00 try
            // again.
            MmkvStore.putString(EVENING_PREF_KEY, String.valueOf(Clock.INSTANCE.now()));
            Analytics.track(610131, decode(""));
        }
    }

    private void checkAndNotify() {

        // Both the stored string and the default must parse as a long, or NumberFormatException
        // reaches the broadcast caller.
        long lastSendMorningTime = Long.parseLong(MmkvStore.getString(MORNING_PREF_KEY, decode("")));
        long lastSendEveningTime = Long.parseLong(MmkvStore.getString(EVENING_PREF_KEY, decode("")));

        // The else-if sends at most one notice per call. For example, at 10:00 with the morning
        // notice already sent today, nothing is sent, because the evening check needs hour 16 or
        // later.
        if (isMorningDue(lastSendMorningTime)) {
            // The same request instance goes to the task and is read by the action when the task
            // completes.
            final NotificationHelper.RefreshRequest refresh = new NotificationHelper.RefreshRequest();
            BaseTask.create(refresh)
                    .withAction((LifecycleAction) () -> sendMorningNotice(refresh))
                    .execute();
        } else if (isEveningDue(lastSendEveningTime)) {
            final NotificationHelper.RefreshRequest refresh = new NotificationHelper.RefreshRequest();
            BaseTask.create(refresh)
                    .withAction((LifecycleAction) () -> sendEveningNotice(refresh))
                    .execute();
        }
    }

    private void registerReceiver() {
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(decode(""));
        screenFilter.addAction(decode(""));
        screenFilter.addAction(decode(""));

        screenFilter.addAction(ActionReceiver.SCREEN_OFF_ACTION);
        screenFilter.addAction(ActionReceiver.SCREEN_ON_ACTION);

        // The user-present key is added in its own try, so a failure there still registers the
        // other actions.
        try {
            screenFilter.addAction(TrackerFacade.Keys.primaryKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ErrorLogger.info(decode(""), decode(""));
        // The exported flag lets broadcasts from other apps reach this receiver.
        ContextCompat.registerReceiver(appContext, screenReceiver, screenFilter, ContextCompat.RECEIVER_EXPORTED);
    }


    public void onDestroy() {
        // Unregister runs before the context is cleared because it needs appContext.
        unregister();
        appContext = null;
    }

    public void init(Application context) {
        this.appContext = context;
        screenReceiver = new ScreenBroadcastReceiver();
        // The receiver is registered before its listeners are attached, so a broadcast arriving in
        // between finds null listeners, which onReceive skips.
        registerReceiver();
        screenReceiver.setStateListener(new ScreenStateListener() {
            @Override
            public void onUserPresent() {
                WeatherNotifier.this.onUserPresent();
            }

            // Screen-off reaches this listener but does nothing.
            @Override
            public void onScreenOff() {
            }
        });
        screenReceiver.addRefreshListener(() -> {
            refreshLocation();
        });

    }


    public void onUserPresent() {
        checkAndNotify();
    }

    public void unregister() {
        // Does nothing before init or after onDestroy. Calling it twice directly makes
        // Context.unregisterReceiver throw IllegalArgumentException.
        if (appContext != null && screenReceiver != null) {
            appContext.unregisterReceiver(screenReceiver);
        }
    }

    /**
     * Returns the runtime simple name twice, so WeatherNotifier gives
     * WeatherNotifierWeatherNotifier. An anonymous subclass has an empty name, which is returned
     * as is.
     */
    public String doubledClassName() {
        doubledClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubledClassNameAlt() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Calls doubledClassName, which calls doubledClassNameAlt, before it builds the same string
     * again.
     */
    public String doubledClassNameOther() {
        doubledClassName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void spinLoop69() {
        for (int i = 0; i < 69; i++) { }
    }

    public void spinLoop52() {
        for (int i = 0; i < 52; i++) { }
    }

}
