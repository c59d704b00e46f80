package app.media;

import java.util.Random;

public final class TaskFactory {
    private static final Random RANDOM = new Random();

    private TaskFactory() {
    }

    /** A random whole number from {@code min} to {@code max}, both included. */
    public static int randomBetween(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
