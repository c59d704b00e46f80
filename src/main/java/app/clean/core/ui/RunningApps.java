package app.clean.core.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.candroidire.projects.ctsknow.R;

import java.util.ArrayList;
import java.util.List;

import app.storage.packagestats.AppPackageHelper;

/** What phone boost, CPU cool and battery saver act on: the launcher apps (this app left out), and the battery. */
final class RunningApps {
    private RunningApps() {
    }

    /** The packages of the launcher apps, once each, without this app. */
    static List<String> stoppable(Context context) {
        List<String> packages = new ArrayList<>();
        for (ActivityInfo info : new AppPackageHelper(context).loadLauncherApps()) {
            if (!info.packageName.equals(context.getPackageName()) && !packages.contains(info.packageName)) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }

    /** The apps' names, one a line. */
    static String names(Context context, List<String> packages) {
        AppPackageHelper helper = new AppPackageHelper(context);
        List<String> names = new ArrayList<>();
        for (String pkg : packages) {
            String name = helper.getAppName(pkg);
            names.add(TextUtils.isEmpty(name) ? pkg : name);
        }
        return packages.isEmpty() ? context.getString(R.string.boost_none) : TextUtils.join("\n", names);
    }

    /** Stops the apps' background processes; answers the result page's text. */
    static String stop(Context context, List<String> packages) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        for (String pkg : packages) {
            manager.killBackgroundProcesses(pkg);
        }
        return context.getString(R.string.boost_result, packages.size());
    }

    /** The sticky battery broadcast (an empty intent when the system has sent none). */
    static Intent battery(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null ? battery : new Intent();
    }
}
