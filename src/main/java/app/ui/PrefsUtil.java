/*
 * Wraps Android SharedPreferences reads and writes so that any Throwable is handed to
 * com.loc.o0000O.OooO0oO with a tag and a method label instead of propagating. Readers open the
 * named private preferences file and return the caller's default on failure. Writers only stage
 * values on a caller-supplied Editor. A caller gets the editor from getEditor, calls the set
 * methods, then calls applyEditor to save them.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {

  /**
   * Only stages the value; nothing is saved until applyEditor runs on this same editor.
   */
  public static void setPrefsBoolean(SharedPreferences.Editor editor, String key, boolean value) {
    try {
      editor.putBoolean(key, value);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "updatePrefsBoolean");
    }
  }

  public static boolean getPrefsBoolean(Context context, String name, String key,
      boolean defValue) {
    // Preset to the default, so a read that throws still returns defValue, for example a
    // ClassCastException when the key holds another type.
    boolean value = defValue;
    try {
      value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defValue);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "getPrefsBoolean");
    }
    return value;
  }

  public static int getPrefsInt(Context context, String name, String key, int defValue) {
    int value = defValue;
    try {
      value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defValue);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "getPrefsInt");
    }

    return value;
  }

  public static long getPrefsLong(Context context, String name, String key, long defValue) {
    long value = defValue;
    try {
      value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defValue);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "getPrefsLong");
    }

    return value;
  }

  /**
   * Unlike the other methods this one has no try block, so exceptions from getSharedPreferences or
   * edit reach the caller.
   */
  public static SharedPreferences.Editor getEditor(Context context, String name) {
    return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
  }

  public static String getPrefsString(Context context, String name, String key,
      String defValue) {
    String value = defValue;
    try {
      value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defValue);
    } catch (Throwable t) {
      com.loc.o0000O.OooO0oO(t, "SpUtil", "getPrefsInt");
    }
    return value;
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
    // A null editor is ignored instead of raising a NullPointerException.
    if (editor == null) {
      return;
    }
    // apply updates the in-memory preferences at once and writes to disk in the background,
    // without reporting whether the write succeeded.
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
