/*
 * Static helpers that open the app's screens from an Activity or Fragment and post events on the
 * MessageBus singleton. Each screen helper packs its arguments into intent extras. Most of them
 * return quietly on a null activity and pass the new intent through IntentDecorator.decorate
 * before starting it. openActivityWithBundle and resumePendingNavigation work as a pair. The first
 * starts the entry activity with the target class name nested in a bundle extra. The second, run
 * from a started activity, reads a nested bundle and class name from its own intent, then either
 * hands a stored parameter to a callback or forwards to the named class.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;

import okhttp3.HttpUrl;

import app.ui.loading.Analytics;
import app.weather.core.ui.alert.detail.AlertDetailActivity;
import app.weather.core.ui.alert.detail.EventMessage;
import app.city.search.CityManagerActivity;
import app.map.data.WeatherData;
import app.fetch.policy.WeatherManager;
import app.fetch.policy.ApiClient;
import app.fetch.policy.WebViewActivity;
import app.launch.config.PermissionState;
import app.client.common.widget.timeline.City;
import app.lifecycle.listener.AboutActivity;
import app.lifecycle.listener.SettingsActivity;
import core.feature.main.ui.callback.WeatherDetailActivity;
import app.media.AppInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {

    /**
     * Passed as the first argument to the MessageFormat patterns that the navigation methods log
     * through ErrorLogger.
     */
    private static String logTag = StringDecoder3.decode("");
    public static void openCityManager(@NullabilityUnknown Activity activity) {
        // Tracking runs before the null check, so it happens even when no screen is opened.
        Analytics.track(610021);
        if (activity == null) {
            return;
        }

        Intent intent = IntentDecorator.decorate(new Intent(activity, CityManagerActivity.class));
        activity.startActivity(intent);
    }

    /**
     * Copies one nested bundle extra from srcIntent to destIntent when it is present, and returns
     * destIntent so the call can be chained. srcIntent must be non-null; destIntent is left
     * unchanged if the bundle is absent.
     */
    public static Intent copyBundleExtras(Intent srcIntent, Intent destIntent) {
        if (srcIntent.getBundleExtra(StringDecoder3.decode("")) != null) {
            destIntent.putExtra(
                    StringDecoder3.decode("")
                    , srcIntent.getBundleExtra(StringDecoder3.decode(""))
            );
        }
        return destIntent;
    }

    public static void postCurrentTimestamp() {
        postTimestamp(Clock.INSTANCE.now());
    }

    public static void postTimestamp(long timeMillis) {
        // Wraps the value in an EventMessage under a decoded event key and posts it on the shared
        // MessageBus.
        MessageBus.getInstance().post(new EventMessage<>(StringDecoder3.decode(""), timeMillis));
    }

    public static void postIntValue(City city, int notificationId) {
        // Posts notificationId in an EventMessage the same way postTimestamp posts a time value.
        MessageBus.getInstance().post(new EventMessage<>(StringDecoder3.decode(""), notificationId));
    }

    public static void openDetail(@NullabilityUnknown Activity activity, WeatherData.BeanAlert.BeanItem item, City city) {
        if (activity == null) {
            return;
        }
        Intent newIntent = IntentDecorator.decorate(new Intent(activity, AlertDetailActivity.class));

        Bundle bundle = new Bundle();
        // item travels as a Serializable and city as a Parcelable, so the detail screen must read
        // them back with the matching getters. A failure while filling the bundle is only printed,
        // and the screen still opens with whatever was stored.
        try {
            bundle.putSerializable(StringDecoder3.decode(""), item);
            bundle.putParcelable(StringDecoder3.decode(""), city);
        } catch (Exception e) {
            e.printStackTrace();
        }

        newIntent.putExtras(bundle);
        activity.startActivity(newIntent);
    }

    public static void openAbout(@NullabilityUnknown Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = IntentDecorator.decorate(new Intent(activity, AboutActivity.class));
        activity.startActivity(intent);
    }

    public static void startPackageIntent(Activity activity, Fragment fragment) {
        // The action and the URI scheme come from decoded strings, and the URI carries the app's
        // own package name as its scheme-specific part.
        Intent intent = new Intent(StringDecoder3.decode(""));
        // The fragment wins when both are given, so the result with request code 1 goes to the
        // fragment's onActivityResult. With both null, nothing starts.
        if (fragment != null) {
            intent.setData(Uri.fromParts(StringDecoder3.decode(""), AppInfo.getPackageName(fragment.getContext()), null));
            fragment.startActivityForResult(intent, 1);
        } else if (activity != null) {
            intent.setData(Uri.fromParts(StringDecoder3.decode(""), AppInfo.getPackageName(activity), null));
            activity.startActivityForResult(intent, 1);
        }

    }

    public static void openWithJson(@NullabilityUnknown Activity activity, WeatherData weatherData, City city) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Both objects are turned into JSON strings with GsonUtils, so the detail screen has to
        // parse them back into WeatherData and City.
        bundle.putString(StringDecoder3.decode(""), GsonUtils.toJson(weatherData));
        bundle.putString(StringDecoder3.decode(""), GsonUtils.toJson(city));
        Intent newIntent = IntentDecorator.decorate(new Intent(activity, WeatherDetailActivity.class));

        newIntent.putExtras(bundle);
        activity.startActivity(newIntent);
    }

    public static void openSettings(@NullabilityUnknown Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = IntentDecorator.decorate(new Intent(activity, SettingsActivity.class));
        activity.startActivity(intent);
    }

    /**
     * 先打开入口页面，目标页面的类名随 extra bundle 一起传入
     */
    public static void openActivityWithBundle(@NullabilityUnknown Activity activity, Class<? extends Activity> targetClazz, Bundle extras) {
        if (activity == null) {
            return;
        }

        ErrorLogger.log(MessageFormat.format(StringDecoder3.decode(""), logTag, targetClazz.getName()));
        // The entry activity from PermissionState is opened instead of targetClazz; the target's
        // name travels along inside extras.
        Intent intent = IntentDecorator.decorate(new Intent(activity, PermissionState.entryActivity));
        // extras is changed in place and must be non-null, so the caller's own bundle gains the
        // class-name entry.
        extras.putString(StringDecoder3.decode(""), targetClazz.getName());
        intent.putExtra(StringDecoder3.decode(""), extras);
        activity.startActivity(intent);
    }

    /**
     * 尝试进入 bundle 中记录的目标页面
     */
    public static void resumePendingNavigation(Activity activity, BooleanCallback<String> callback) {
        if (activity == null) {
            return;
        }
        // Each missing piece, either the nested bundle or the class name, ends the method
        // silently.
        Bundle bundle = activity.getIntent().getBundleExtra(StringDecoder3.decode(""));
        if (bundle == null) {
            return;
        }

        String clsName = bundle.getString(StringDecoder3.decode(""));
        if (TextUtils.isEmpty(clsName)) {
            return;
        }

        // When the running activity already is the target, no new screen starts. The stored
        // parameter, or "" if it is absent, goes to the callback, which must then be non-null.
        if (activity.getClass().getName().equals(clsName)) {
            String param = bundle.getString(StringDecoder3.decode(""), "");
            callback.call(param);
            ErrorLogger.log(MessageFormat.format(StringDecoder3.decode(""), logTag, param));
            return;
        }

        try {
            // Class.forName throws ClassNotFoundException for an unknown name; the catch below
            // logs it instead of letting it propagate.
            Class<?> clazz = Class.forName(clsName);
            // Alert details need a City, so the cached city list is scanned for a GPS-located one.
            // The loop keeps the last such city, and an empty City is used if none is found.
            if (clazz == AlertDetailActivity.class) {
                List<City> cities = WeatherManager.Companion.getInstanceLazy().getCityList();
                City locatedCity = null;
                List<City> otherCities = new ArrayList<>();
                for (City city : cities) {
                    if (city.isGpsLocal()) {
                        locatedCity = city;
                    } else {
                        otherCities.add(city);
                    }
                }
                if (locatedCity == null) {
                    locatedCity = new City();
                }
                // The alert item is read back as a Serializable from the nested bundle and cast to
                // BeanItem.
                ActivityNavigator.openDetail(activity,
                        (WeatherData.BeanAlert.BeanItem) bundle.getSerializable(StringDecoder3.decode("")),
                        locatedCity);
            } else {
                Intent newIntent = IntentDecorator.decorate(new Intent(activity, clazz));
                // The nested bundle from the current intent is passed on, so the forwarded screen
                // receives the same extras.
                copyBundleExtras(activity.getIntent(), newIntent);
                activity.startActivity(newIntent);
            }
            ErrorLogger.log(MessageFormat.format(StringDecoder3.decode(""), logTag, activity.getClass().getName(), clsName));
        } catch (ClassNotFoundException e) {
            ErrorLogger.error(e.toString());
        }

    }

    public static void openWebView(@NullabilityUnknown Activity activity, String url) {
        if (activity == null) {
            return;
        }

        Intent intent = IntentDecorator.decorate(new Intent(activity, WebViewActivity.class));

        Bundle bundle = new Bundle();
        // The url is resolved against ApiClient's base with OkHttp rules. Under base path /a/b/,
        // "c" gives /a/b/c and "/c" gives /c, while an absolute url replaces the base. resolve
        // returns null when url cannot be resolved, so url must be a valid reference.
        bundle.putString(StringDecoder3.decode(""), HttpUrl.get(ApiClient.getBaseUrl()).resolve(url).toString());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
