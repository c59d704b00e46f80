package app.ui;

import java.text.MessageFormat;

public class VersionUtils {

    public static final boolean isApi28Plus() {
        return OsInfo.getSdkInt() >= 28;
    }

    public static final String getVersionLabel() {
        return MessageFormat.format(StringDecoder3.decode(""),
                OsInfo.getSdkInt());
    }

}
