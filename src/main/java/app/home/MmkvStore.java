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
    private static MMKV mmkv;

    public static float getFloat(String str) {
        return getFloat(str, 0.0F);
    }

    public static <T> T getObject(String str) {
        CollectionUtils.checkNotNull(str);
        return (T) getObjectWithDefault(str, null);
    }

    public static <T> T getObjectWithDefault(String str, T t) {
        CollectionUtils.checkNotNull(str);
        return Hawk.get(str, t);
    }

    public static boolean getBoolean(String str) {
        return getBoolean(str, false);
    }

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

    public static String getString(String str) {
        return getString(str, "");
    }

    public static Set<String> getStringSet(String key) {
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

    public static Set<String> getStringSet(String key, Class<? extends Set> clazz, Set<String> defaultValue) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            return defaultValue;
        }
        return mmkv.decodeStringSet(key, defaultValue, clazz);
    }


    public static final void init(Context context) {
        Hawk.init(context).build();
        MMKV.initialize(context);
        mmkv = MMKV.defaultMMKV(2, StringDecoder3.decode(""));
    }

    public static <T> void putObject(String str, T obj) {
        CollectionUtils.checkNotNull(str);
        Hawk.put(str, obj);
    }

    public static void putDouble(String str, double d) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(str, d);
        }
    }

    public static void putBytes(String str, byte[] bArr) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(str, bArr);
        }
    }

    public static void putFloat(String str, float f) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(str, f);
        }
    }

    public static void putLong(String str, long j) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(str, j);
        }
    }

    public static void putInt(String str, int i) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(str, i);
        }
    }

    public static void putParcelable(String str, Parcelable parcelable) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(str, parcelable);
        }
    }

    public static void putString(String str, String str2) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(str, str2);
        }
    }

    public static void putStringSet(String str, Set<String> set) {
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv != null) {
            mmkv.encode(str, set);
        }
    }

    public static final void exit() {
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
