/*
 * Build constants for a bundled library module; flavor and version fields are empty or -1, and the
 * deprecated APPLICATION_ID only repeats LIBRARY_PACKAGE.
 */
package app.ui;

public final class ImmersionConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.gyf.immersionbar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  @Deprecated
  public static final String APPLICATION_ID = LIBRARY_PACKAGE;
}
