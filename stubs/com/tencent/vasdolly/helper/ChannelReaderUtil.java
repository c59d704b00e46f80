/*
 * Stand-in for VasDolly's channel reader (com.tencent.vasdolly:helper, not served here): the real one
 * reads the channel written into the APK's signing block. Here the APK carries none, so it reads the
 * `vasdolly.channel` meta-data of the app's manifest, and null where there is none, as VasDolly does
 * for an APK without a channel.
 */
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("vasdolly.channel");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
