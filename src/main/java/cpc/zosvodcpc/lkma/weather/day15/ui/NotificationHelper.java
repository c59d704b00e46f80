package cpc.zosvodcpc.lkma.weather.day15.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.candroidire.projects.ctsknow.R;

import app.client.common.widget.timeline.City;
import app.client.core.widget.chart.Skycon;
import app.core.base.common.fix.util.AppContextHolder;
import app.fetch.policy.CachePolicy;
import app.fetch.policy.WeatherManager;
import app.map.data.WeatherData;
import app.weather.module.ui.PermissionHelper;

/**
 * The app's ongoing notification with the weather of the current city: the city, the sky and the
 * temperature now; a tap opens the app.
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "weather_ongoing";
    private static final int NOTIFICATION_ID = 1001;

    private NotificationHelper() {
    }

    /** Shows the notification, or brings it up to date, if the app may post notifications. */
    public static void refreshNotification() {
        Context context = AppContextHolder.get();
        if (!PermissionHelper.hasPermission(context)) {
            return;
        }
        WeatherManager manager = WeatherManager.Companion.getInstanceLazy();
        City city = manager.getCurrentCity();
        if (city == null) {
            return;
        }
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
        if (now == null) {
            return;
        }
        Skycon sky = now.getSkycon();
        NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
        notifications.createNotificationChannel(
            new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.weather_notification_channel))
                .build());
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent tap = PendingIntent.getActivity(context, 0, open,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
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
