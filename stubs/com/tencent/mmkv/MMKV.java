/*
 * Stand-in for Tencent's MMKV (com.tencent:mmkv), whose native library loads only on Android:
 * a small key/value store kept in one file under the app's files folder, with the members that
 * app.home.MmkvStore calls. Values are kept as bytes, as MMKV keeps them, and read back by type.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static File rootDir;
    private final File file;
    private final Map<String, byte[]> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            for (int count = in.readInt(); count > 0; count--) {
                String key = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                values.put(key, value);
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    /**
     * The mode and cryptKey are ignored here, so nothing is kept per process or encrypted, unlike
     * MMKV; each call also makes a new instance with its own copy of the file, so a write through
     * one instance is not seen by another and rewrites the file with only its own keys, whereas
     * MMKV instances of one id share their data.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(new File(rootDir, "mmkv.default"));
    }

    /**
     * Does nothing here, while MMKV's onExit closes every open instance.
     */
    public static void onExit() {
    }

    private synchronized boolean put(String key, byte[] value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        // Each change rewrites the whole file, while MMKV appends to a memory-mapped one; if the
        // write fails, the change stays in memory and false is returned.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue().length);
                out.write(entry.getValue());
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized ByteBuffer get(String key) {
        byte[] value = values.get(key);
        return value == null ? null : ByteBuffer.wrap(value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, new byte[] {(byte) (value ? 1 : 0)});
    }

    public boolean encode(String key, int value) {
        return put(key, ByteBuffer.allocate(4).putInt(value).array());
    }

    public boolean encode(String key, long value) {
        return put(key, ByteBuffer.allocate(8).putLong(value).array());
    }

    public boolean encode(String key, float value) {
        return put(key, ByteBuffer.allocate(4).putFloat(value).array());
    }

    public boolean encode(String key, double value) {
        return put(key, ByteBuffer.allocate(8).putDouble(value).array());
    }

    public boolean encode(String key, String value) {
        return put(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            return put(key, null);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(value.size());
            for (String item : value) {
                out.writeUTF(item);
            }
        } catch (IOException e) {
            return false;
        }
        return put(key, bytes.toByteArray());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return put(key, bytes);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        ByteBuffer value = get(key);
        return value == null || value.remaining() < 1 ? defaultValue : value.get() != 0;
    }

    public int decodeInt(String key, int defaultValue) {
        ByteBuffer value = get(key);
        return value == null || value.remaining() < 4 ? defaultValue : value.getInt();
    }

    public long decodeLong(String key, long defaultValue) {
        ByteBuffer value = get(key);
        return value == null || value.remaining() < 8 ? defaultValue : value.getLong();
    }

    public float decodeFloat(String key, float defaultValue) {
        ByteBuffer value = get(key);
        return value == null || value.remaining() < 4 ? defaultValue : value.getFloat();
    }

    public double decodeDouble(String key, double defaultValue) {
        ByteBuffer value = get(key);
        return value == null || value.remaining() < 8 ? defaultValue : value.getDouble();
    }

    public String decodeString(String key, String defaultValue) {
        ByteBuffer value = get(key);
        return value == null ? defaultValue : new String(value.array(), StandardCharsets.UTF_8);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        ByteBuffer value = get(key);
        return value == null ? defaultValue : value.array().clone();
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue, Class<? extends Set> setType) {
        ByteBuffer value = get(key);
        if (value == null) {
            return defaultValue;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(value.array()))) {
            Set<String> set = setType.getDeclaredConstructor().newInstance();
            for (int count = in.readInt(); count > 0; count--) {
                set.add(in.readUTF());
            }
            return set;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> type, T defaultValue) {
        ByteBuffer value = get(key);
        if (value == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(value.array(), 0, value.remaining());
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) type.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException | AssertionError e) {
            // the value under this key is not such a Parcelable (Robolectric's Parcel reports bytes that
            // are no parcel with an AssertionError)
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }
}
