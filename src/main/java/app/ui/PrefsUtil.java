package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {

  public static void setPrefsBoolean(SharedPreferences.Editor editor, String key, boolean value) {
    try {
      editor.putBoolean(key, value);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "updatePrefsBoolean");
    }
  }

  public static boolean getPrefsBoolean(Context mContext, String name, String key,
      boolean defValue) {
    boolean defValue1 = defValue;
    try {

      SharedPreferences localSharedPreferences =

          mContext.getSharedPreferences(name, Context.MODE_PRIVATE);

      defValue1 = localSharedPreferences.getBoolean(key, defValue);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "getPrefsBoolean");
    }
    return defValue1;
  }

  public static int getPrefsInt(Context mContext, String name, String key, int defValue) {
    int defValue1 = defValue;
    try {

      SharedPreferences localSharedPreferences =

          mContext.getSharedPreferences(name, Context.MODE_PRIVATE);

      defValue1 = localSharedPreferences.getInt(key, defValue);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "getPrefsInt");
    }

    return defValue1;
  }

  public static long getPrefsLong(Context mContext, String name, String key, long defValue) {
    long defValue1 = defValue;
    try {

      SharedPreferences localSharedPreferences =

          mContext.getSharedPreferences(name, Context.MODE_PRIVATE);

      defValue1 = localSharedPreferences.getLong(key, defValue);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "getPrefsLong");
    }

    return defValue1;
  }

  public static SharedPreferences.Editor getEditor(Context mContext, String name) {
    return mContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
  }

  public static String getPrefsString(Context mContext, String name, String key,
      String defValue) {
    String defValueStr = defValue;
    try {

      SharedPreferences localSharedPreferences =
          mContext.getSharedPreferences(name, Context.MODE_PRIVATE);

      defValueStr = localSharedPreferences.getString(key, defValue);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "getPrefsInt");
    }
    return defValueStr;
  }

  public static void setPrefsInt(SharedPreferences.Editor editor, String key, int value) {
    try {
      editor.putInt(key, value);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "setPrefsInt");
    }
  }

  /**
   * 提交写入
   */
  public static void applyEditor(SharedPreferences.Editor editor) {
    if (editor == null) {
      return;
    }
    editor.apply();
  }

  public static void setPrefsLong(SharedPreferences.Editor editor, String key, long value) {
    try {
      editor.putLong(key, value);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "setPrefsLong");
    }
  }

  public static void setPrefsString(SharedPreferences.Editor editor, String key, String value) {
    try {
      editor.putString(key, value);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "setPrefsStr");
    }
  }

}
