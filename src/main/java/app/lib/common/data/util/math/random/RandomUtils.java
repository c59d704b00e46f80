package app.lib.common.data.util.math.random;

import java.util.Random;

public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A random long from {@code min} (included) to {@code max} (excluded). */
    public static long getRandomLong(long min, long max) {
        return min + (long) (RANDOM.nextDouble() * (max - min));
    }
}
