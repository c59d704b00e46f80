/*
 * Compile-time constants for a release build; since DEBUG is a false constant, javac drops any
 * code guarded by it.
 */
package app.ui;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hmobi.track";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10002;
  public static final String VERSION_NAME = "1.0.2-beta3";
}
