/*
 * Static helpers for formatting text through AppContextHolder, random numbers in a range,
 * colouring a substring, and a first-launch timestamp. recordFirstLaunch writes that timestamp
 * once, and getLastTimestamp reads it back, giving -1 while it is unset.
 */
package app.ui;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.core.base.common.fix.util.AppContextHolder;
import app.home.MmkvStore;

public class UiUtils {
    private static final String prefKey = StringDecoder3.decode("");

    public static final String formatText(String text) {
        return AppContextHolder.format(text);
    }

    public static final long getLastTimestamp() {
        return MmkvStore.getLong(prefKey, -1);
    }

    /**
     * Math.random is in [0, 1), so the result lies in [min, max).
     */
    public static final double randomDouble(double min, double max) {
        return min + Math.random() * (max - min);
    }

    /**
     * The cast truncates toward zero, so for non-negative bounds the result is in [min, max):
     * randomInt(1, 3) gives 1 or 2, never 3.
     */
    public static final int randomInt(int min, int max) {
        return (int) (min + Math.random() * (max - min));
    }

    public static final void colorizeSubstring(int color, SpannableString str, String target) {
        // target must occur in str. Only its first occurrence is coloured, and if it is absent,
        // indexOf returns -1 and setSpan gets a negative start, which throws.
        str.setSpan(new ForegroundColorSpan(color), str.toString().indexOf(target), str.toString().indexOf(target) + target.length(), 1);
    }

    public static final void recordFirstLaunch() {
        // The check <= 0 covers both the -1 default and a stored 0, so only a positive stored time
        // stops the write, and later calls keep the first value.
        if (MmkvStore.getLong(prefKey, -1) <= 0) {
            MmkvStore.putLong(prefKey, System.currentTimeMillis());
        }
    }
}
