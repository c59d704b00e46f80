/*
 * Build constants. Because they are static final primitives and strings, the compiler copies their
 * values into the code that reads them.
 */
package app.ui;

/**
 * Build-time metadata.
 */
public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String INSTALL_REFERRER_PACKAGE = "com.android.installreferrer";
    public static final String VERSION_NAME = "";
    public static final int VERSION_CODE = -1;
}
