/*
 * Static key-value facade over two stores. Objects go to Hawk through getObject and putObject, and
 * every other typed getter and setter uses one MMKV instance held in a static field. init must run
 * first: it builds Hawk, initializes MMKV and opens the default instance with a mode and a decoded
 * key. Until then each MMKV getter returns its default argument and each MMKV setter does nothing.
 * The getters without a default fall back to 0, false, null or an empty string.
 */
package app.home;

import android.content.Context;
import android.os.Parcelable;

import com.orhanobut.hawk.Hawk;
import com.tencent.mmkv.MMKV;

import app.ui.CollectionUtils;
import app.ui.StringDecoder3;

import java.util.HashSet;
import java.util.Set;

public class MmkvStore {
    /**
     * Null until init runs. Each MMKV method copies it into a local before the null test, so the
     * test and the call use the same instance even if init runs at the same time.
     */
    private static MMKV mmkv;

    public static float getFloat(String key) {
        return getFloat(key, 0.0F);
    }

    /**
     * Passes null as the default, so a missing key yields null. The cast is unchecked, so a stored
     * value of another type fails only where the caller uses the result as T.
     */
    public static <T> T getObject(String key) {
        CollectionUtils.checkNotNull(key);
        return (T) getObjectWithDefault(key, null);
    }

    /**
     * The key goes through CollectionUtils.checkNotNull before Hawk.get looks it up.
     */
    public static <T> T getObjectWithDefault(String key, T defaultValue) {
        CollectionUtils.checkNotNull(key);
        return Hawk.get(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * This is the pattern every MMKV getter follows: return the caller's default while no instance
     * exists, otherwise let MMKV decode with that default.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeBool(key, defaultValue);
    }

    public static byte[] getBytes(String key, byte[] defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeBytes(key, defaultValue);
    }

    public static byte[] getBytes(String key) {
        return getBytes(key, null);
    }

    public static double getDouble(String key) {
        return getDouble(key, 0.0d);
    }

    public static double getDouble(String key, double defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeDouble(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeFloat(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeLong(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static <T extends Parcelable> T getParcelable(String key, Class<T> clz) {
        return getParcelable(key, clz, null);
    }

    public static <T extends Parcelable> T getParcelable(String key, Class<T> clz, T defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeParcelable(key, clz, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeString(key, defaultValue);
    }

    public static String getString(String key) {
        // Unlike the other getters without a default, this one falls back to an empty string
        // rather than null.
        return getString(key, "");
    }

    public static Set<String> getStringSet(String key) {
        // The cast picks the two-argument overload, which fills in HashSet as the set type.
        return getStringSet(key, (Set<String>) null);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getStringSet(key, HashSet.class, defaultValue);
    }

    /**
     * MMKV's decodeStringSet takes the default before the set class, so the arguments are
     * reordered here.
     */
    public static Set<String> getStringSet(String key, Class<? extends Set> clazz, Set<String> defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeStringSet(key, defaultValue, clazz);
    }


    /**
     * MMKV.initialize must come before defaultMMKV, which opens the instance. Calling init again
     * replaces the stored instance.
     */
    public static final void init(Context context) {
        Hawk.init(context).build();
        MMKV.initialize(context);
        mmkv = MMKV.defaultMMKV(2, StringDecoder3.decode(""));
    }

    public static <T> void putObject(String key, T value) {
        // Hawk writes are gated only by the key check, not by the mmkv field.
        CollectionUtils.checkNotNull(key);
        Hawk.put(key, value);
    }

    public static void putDouble(String key, double value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putBytes(String key, byte[] value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putFloat(String key, float value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    /**
     * HomeActivity's reset uses this method. Before init, the write is dropped without any error.
     */
    public static void putLong(String key, long value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putInt(String key, int value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putParcelable(String key, Parcelable value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putString(String key, String value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putStringSet(String key, Set<String> value) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static final void exit() {
        // The mmkv field keeps its instance after this call.
        MMKV.onExit();
    }

    public String getDoubledSimpleName() {
        getDoubledSimpleNameLoop();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    public String getDoubledSimpleNameAgain() {
        getDoubledSimpleNameLoop();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    public String getDoubledSimpleNameLoop() {
        getDoubledSimpleNameLoop();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }


    public void spinTiny()         { for (int i = 0; i < 24; i++) { } }


    public void spinMedium()   { for (int i = 0; i < 89; i++) { } }


    public void spinLong()      { for (int i = 0; i < 100; i++) { } }


    public void spinExtra() { for (int i = 0; i < 46; i++) { } }



}
