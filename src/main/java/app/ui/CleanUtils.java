/*
 * Random number helpers, one of which also stores the value it draws.
 */
package app.ui;

import com.blankj.utilcode.util.Utils;

import app.lib.common.data.util.math.random.RandomUtils;
import app.lib.common.storage.prefs.clean.CleanTimePreferences;

public class CleanUtils {
  /**
   * Math.random is in [0, 1), so min 1 and max 3 gives a value from 1 up to but not including 3.
   */
  public static final float randomInRange(float min, float max) {
    return (float)(Math.random() * (max - min) + min);
  }

  public static float randomRubbishSize() {
    long l = RandomUtils.getRandomLong(0x80000000L, 0x100000000L);
    CleanTimePreferences.getInstance(Utils.getApp()).getCleanTimePreferences().saveRubbishRandomNum(l);
    // Dividing 0x80000000 by 1024 three times gives 2.0, so results sit near 2.0 to 4.0.
    return (float)l / 1024.0F / 1024.0F / 1024.0F;
  }
}
