/*
 * Build constants naming a bundled helper library's package and its release build type.
 */
package app.ui;

public final class ConfigInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.tencent.vasdolly.helper";
  public static final String BUILD_TYPE = "release";
}
