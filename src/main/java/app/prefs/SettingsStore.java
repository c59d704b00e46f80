/*
 * Reads and writes app settings in the preference file named by getPrefName, through the read and
 * write helpers of BasePrefs. Each accessor gets its key from StringDecoder2.decode on every call,
 * then reads with a fixed default (false, 0, an empty string or null) or writes the value it is
 * given. Integer collections are stored as strings in two forms: putIntArray and getIntArray use a
 * separator-joined text, while putIntList and getIntList use Gson JSON. A reader called before any
 * write returns its default.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.prefs.base.BasePrefs;

import app.ui.StringDecoder2;

import java.util.List;

public class SettingsStore extends BasePrefs {

    public SettingsStore(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getPrefName() {
        return StringDecoder2.decode("");
    }

    public boolean getBooleanFlag() {
        return readBoolean(StringDecoder2.decode(""), false);
    }

    public void putBooleanFlag(boolean value) {
        writeBoolean(StringDecoder2.decode(""), value);
    }

    public long getLongCount() {
        return readLong(StringDecoder2.decode(""), 0L);
    }

    public void putLongCount(long count) {
        writeLong(StringDecoder2.decode(""), count);
    }

    public long getLongSetting() {
        return readLong(StringDecoder2.decode(""), 0L);
    }

    public void putLongSetting(long value) {
        writeLong(StringDecoder2.decode(""), value);
    }

    public boolean getBooleanSetting() {
        return readBoolean(StringDecoder2.decode(""), false);
    }

    public void putBooleanSetting(boolean value) {
        writeBoolean(StringDecoder2.decode(""), value);
    }

    public boolean getBooleanOption() {
        return readBoolean(StringDecoder2.decode(""), false);
    }

    public void putBooleanOption(boolean value) {
        writeBoolean(StringDecoder2.decode(""), value);
    }

    /**
     * Null or empty input writes nothing, so any value stored earlier stays in place.
     */
    public void putIntArray(int[] array) {
        if (array != null && array.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (int value : array) {
                sb.append(value).append(StringDecoder2.decode(""));
            }
            // The loop appends a separator after every number, e.g. [3, 7] gives "3", separator,
            // "7", separator, and this call removes the final character.
            sb.deleteCharAt(sb.length() - 1);
            writeString(StringDecoder2.decode(""), sb.toString());
        }
    }

    public void putLong(long value) {
        writeLong(StringDecoder2.decode(""), value);
    }

    public void putLongValue(long value) {
        writeLong(StringDecoder2.decode(""), value);
    }

    public long getLongOrZero() {
        return readLong(StringDecoder2.decode(""), 0L);
    }

    public long getLong() {
        return readLong(StringDecoder2.decode(""), 0L);
    }

    public boolean getBoolean() {
        return readBoolean(StringDecoder2.decode(""), false);
    }

    /**
     * A null Boolean is stored as true, not false.
     */
    public void putBooleanObject(Boolean value) {
        if (value == null) {
            writeBoolean(StringDecoder2.decode(""), true);
        } else {
            writeBoolean(StringDecoder2.decode(""), value);
        }
    }

    /**
     * Null and empty lists both store the empty string, which getIntList later reads back as null
     * rather than as an empty list.
     */
    public void putIntList(List<Integer> list) {
        if (list != null && !list.isEmpty()) {
            String jsonString = new Gson().toJson(list);
            writeString(StringDecoder2.decode(""), jsonString);
        } else {
            writeString(StringDecoder2.decode(""), "");
        }
    }

    public void putInt(int value) {
        writeInt(StringDecoder2.decode(""), value);
    }

    /**
     * Returns null when the stored string is missing or empty; otherwise Gson parses a JSON array
     * such as "[1,2]" into a list holding 1 and 2.
     */
    public List<Integer> getIntList() {
        String json = readString(StringDecoder2.decode(""), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return new Gson().fromJson(json, new TypeToken<List<Integer>>() {
            }.getType());
        }
    }

    public int[] getIntArray() {
        String arrayString = readString(StringDecoder2.decode(""), null);
        // A missing or empty stored value gives a zero-length array, never null.
        if (arrayString == null || arrayString.isEmpty()) {
            return new int[0];
        }

        String[] stringArray = arrayString.split(StringDecoder2.decode(""));
        int[] intArray = new int[stringArray.length];
        for (int i = 0; i < stringArray.length; i++) {
            // Integer.parseInt throws NumberFormatException on any piece that is not a plain
            // integer, and the exception is not caught here.
            intArray[i] = Integer.parseInt(stringArray[i]);
        }
        return intArray;
    }

    public int getInt() {
        return readInt(StringDecoder2.decode(""), 0);
    }

    public String describeClassName() {
        describeClassNameTwice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameTwice() {
        describeClassName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    /**
     * These loops have empty bodies and neither return nor change anything.
     */
    public void spinIdle() {
        for (int i = 0; i < 91; i++) {}
    }

    public void spinIdleMore() {
        for (int i = 0; i < 58; i++) {}
    }

    public void spinIdleExtra() {
        for (int i = 0; i < 48; i++) {}
    }

    public void spinIdleLast() {
        for (int i = 0; i < 24; i++) {}
    }
}
