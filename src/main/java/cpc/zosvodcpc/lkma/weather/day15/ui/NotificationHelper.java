/*
 * Weather notices are posted in two ways. refreshNotification checks permission, takes the current
 * city from WeatherManager and asks for its weather with the lazy cache policy. For fresh or
 * cached data alike it builds the ongoing low-importance notice under one fixed id, so each update
 * replaces the last one. show(builder) posts a prepared notice on its own channel and records its
 * id in a shared list that cancelPending empties. RefreshRequest is a task that gathers the city
 * and weather and completes once the weather is stored.
 */
package cpc.zosvodcpc.lkma.weather.day15.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.candroidire.projects.ctsknow.R;

import java.util.ArrayList;
import java.util.List;

import app.client.common.widget.timeline.City;
import app.client.core.widget.chart.Skycon;
import app.client.module.task.event.stream.dispatch.BaseTask;
import app.core.base.common.fix.util.AppContextHolder;
import app.fetch.policy.CachePolicy;
import app.fetch.policy.WeatherManager;
import app.map.data.WeatherData;
import app.weather.module.ui.PermissionHelper;
import common.NotificationBuilder;

/**
 * The app's ongoing notification with the weather of the current city: the city, the sky and the
 * temperature now; a tap opens the app. Also posts the weather notices and cancels them while pending.
 */
public final class NotificationHelper {
    /**
     * Channel of the ongoing notice, created with low importance in the private show.
     */
    private static final String CHANNEL_ID = "weather_ongoing";
    /**
     * A fixed id, so each refresh replaces the posted notice rather than adding another.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Ids posted through show(builder), in posting order; an id posted twice is kept twice. It is
     * static, so it spans all callers until cancelPending clears it.
     */
    private static final List<Integer> pending = new ArrayList<>();

    private NotificationHelper() {
    }

    /**
     * Callbacks of deliverRefresh: the city first, then the weather, or the error alone.
     */
    public interface LocationCallback {
        void onLocation(City city);
    }

    public interface DataCallback {
        void onData(WeatherData weather);
    }

    public interface ErrorCallback {
        void onError(Throwable error);
    }

    /** Loads the current city and its weather for a notice; completes with both, or fails. */
    public static final class RefreshRequest extends BaseTask {
        public City city;
        public WeatherData weather;

        @Override
        public void call() {
            // With no current city the task still goes through deliver, with a null city and null
            // weather.
            City current = WeatherManager.Companion.getInstanceLazy().getCurrentCity();
            if (current == null) {
                deliver(null, null);
                return;
            }
            // Only errors and fresh loads are handled here, while refreshNotification also takes
            // cached data.
            WeatherManager.Companion.getInstanceLazy().requestWeather(current, null, CachePolicy.LAZY,
                new WeatherManager.WeatherListenerAdapter() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onLoaded(WeatherData loaded) {
                        deliver(current, loaded);
                    }
                });
        }

        /**
         * Runs RefreshTask with the pair found. Its callbacks store the city, then the weather,
         * and call complete only after the weather is set; failures go to handleError.
         */
        private void deliver(City found, WeatherData loaded) {
            BaseTask.create().withAction(new RefreshTask(located -> city = located,
                data -> { weather = data; complete(); }, this::handleError, found, loaded)).execute();
        }
    }

    /** Hands a refresh's city and weather to its callbacks, or the failure when either is missing. */
    public static void deliverRefresh(LocationCallback locationCallback, DataCallback dataCallback,
            ErrorCallback errorCallback, City city, WeatherData weather) {
        // Both values are needed: a missing one reports an IllegalStateException, and neither data
        // callback runs.
        if (city == null || weather == null) {
            errorCallback.onError(new IllegalStateException("no city or weather"));
            return;
        }
        // The city is delivered before the weather, so a listener that finishes on the weather
        // already has the city.
        locationCallback.onLocation(city);
        dataCallback.onData(weather);
    }

    /** Posts a notice on its channel; it stays pending until the screen comes on. */
    public static void show(NotificationBuilder builder) {
        Context context = AppContextHolder.get();
        NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
        // The channel is created before posting because Android 8 and later drop notices on an
        // unknown channel. Creating an existing id again only updates its name.
        notifications.createNotificationChannel(
            new NotificationChannelCompat.Builder(builder.getChannelId(), NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.weather_notice_channel))
                .build());
        notifications.notify(builder.getId(), builder.build(context));
        // Recorded after notify, so cancelPending can take the notice back later.
        pending.add(builder.getId());
    }

    /** Takes back the notices not seen yet. */
    public static void cancelPending() {
        NotificationManagerCompat notifications = NotificationManagerCompat.from(AppContextHolder.get());
        for (int id : pending) {
            notifications.cancel(id);
        }
        // Cleared after cancelling, so a second call cancels nothing.
        pending.clear();
    }

    /** Shows the notification, or brings it up to date, if the app may post notifications. */
    public static void refreshNotification() {
        Context context = AppContextHolder.get();
        // Without permission, no weather is requested and nothing is posted.
        if (!PermissionHelper.hasPermission(context)) {
            return;
        }
        WeatherManager manager = WeatherManager.Companion.getInstanceLazy();
        City city = manager.getCurrentCity();
        if (city == null) {
            return;
        }
        // Both fresh and cached results post a notice; if both arrive, the later one replaces the
        // earlier under the same id.
        manager.requestWeather(city, null, CachePolicy.LAZY, new WeatherManager.WeatherListenerAdapter() {
            @Override
            public void onLoaded(WeatherData weather) {
                show(context, city, weather);
            }

            @Override
            public void onFromCache(WeatherData weather) {
                show(context, city, weather);
            }
        });
    }

    private static void show(Context context, City city, WeatherData weather) {
        WeatherData.BeanRealtime now = weather.getRealtime();
        // Without current conditions, no notice is posted or changed.
        if (now == null) {
            return;
        }
        Skycon sky = now.getSkycon();
        NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
        notifications.createNotificationChannel(
            new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.weather_notification_channel))
                .build());
        // The app's own launch intent, so a tap opens the app as if from the launcher.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent; Android 12 and later
        // require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent tap = PendingIntent.getActivity(context, 0, open,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing keeps the notice from being swiped away, and only-alert-once keeps updates under
        // the same id silent. The text fills the string resource with the sky text and the
        // temperature.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(sky.getLogo().getIconRes())
            .setContentTitle(city.getCityManagerList_CityTitle())
            .setContentText(context.getString(R.string.weather_notification_text, sky.getText(), now.getTemperature()))
            .setContentIntent(tap)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build();
        notifications.notify(NOTIFICATION_ID, notification);
    }
}
