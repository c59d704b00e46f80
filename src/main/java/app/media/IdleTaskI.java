/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskI when called.
 * pauseA chains into pauseB, the other pause methods spin fixed counts, and the two doubling
 * helpers call each other.
 */
package app.media;

public final class IdleTaskI implements TaskFactory.Task {
    public static final IdleTaskI INSTANCE = new IdleTaskI();

    public final void pauseA() {
        // Runs 23 empty iterations, then pauseB's 49, for 72 in all.
        for (int p = 23; p-- > 0; ) {
        }
        pauseB();
    }

    public final String doubledClassNameA() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameB() {
        doubledClassNameA();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public final Object call() {
        // Returns the supplier's result unchanged.
        return TaskFactory.Builders.supplyTaskI();

    }

    public void pauseB() {
        int burst;
        int ready;
        burst = 49;
        ready = 0;
        // ready++ < burst runs the body 49 times, for ready 0 through 48.
        while (ready++ < burst) {
        }
    }

    public void pauseC() {
        // Counts 1 through 56 inclusive, which is 56 iterations.
        for (int value = 1; value <= 56; value++) {
        }
    }

    public void pauseD() {
        // Runs 42 empty iterations.
        for (int index = 0; index < 42; index++) {
        }
    }
}
