package app.ui;

/**
 * Automatic configuration class for indicator library.
 */
public final class IndicatorConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.zhpan.indicator";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    /**
     * Legacy package name.
     * @deprecated Use LIBRARY_PACKAGE_NAME instead.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.zhpan.indicator";
}
