/*
 * Reads the SDK level from OsInfo to test for API 28 (Android P) or later, and to fill a decoded
 * pattern with that level as a version label.
 */
package app.ui;

import android.os.Build;

import java.text.MessageFormat;

public class VersionUtils {

    public static final boolean isApi28Plus() {
        return OsInfo.getSdkInt() >= Build.VERSION_CODES.P;
    }

    public static final String getVersionLabel() {
        return MessageFormat.format(StringDecoder3.decode(""),
                OsInfo.getSdkInt());
    }

}
