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

    /** A task that supplies a value (app.media.IdleTaskA…L). */
    public interface Task {
        Object call();
    }

    /** What IdleTaskA…L supply: the first commit names no value, so each supplies nothing. */
    public static final class Builders {
        private Builders() {
        }

        public static Object supplyTaskA() {
            return null;
        }

        public static Object supplyTaskB() {
            return null;
        }

        public static Object supplyTaskC() {
            return null;
        }

        public static Object supplyTaskD() {
            return null;
        }

        public static Object supplyTaskE() {
            return null;
        }

        public static Object supplyTaskF() {
            return null;
        }

        public static Object supplyTaskG() {
            return null;
        }

        public static Object supplyTaskH() {
            return null;
        }

        public static Object supplyTaskI() {
            return null;
        }

        public static Object supplyTaskJ() {
            return null;
        }

        public static Object supplyTaskK() {
            return null;
        }

        public static Object supplyTaskL() {
            return null;
        }
    }
}
