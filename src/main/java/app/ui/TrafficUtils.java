package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

/** The network traffic an app has used since the device started. */
public final class TrafficUtils {
    private TrafficUtils() {
    }

    /** Bytes received and sent by the package's uid; 0 where the package or the figures are unknown. */
    public static long calculate(String packageName, Context context) {
        int uid;
        try {
            uid = context.getPackageManager().getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        long received = TrafficStats.getUidRxBytes(uid);
        long sent = TrafficStats.getUidTxBytes(uid);
        return Math.max(received, 0) + Math.max(sent, 0);
    }
}
