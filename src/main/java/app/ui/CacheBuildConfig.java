/*
 * Fixed constants for a release, non-debug library build: package name, build type, empty flavor,
 * version code and version name.
 */
package app.ui;

public final class CacheBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "shuyu.com.androidvideocache";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "8.1.2";
}
