/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskE when called.
 * pauseA runs pauseB before its own loop, the other pause methods spin fixed counts, and the
 * doubling helpers call a sibling before building the doubled simple class name.
 */
package app.media;

public final class IdleTaskE implements TaskFactory.Task {
    public static final IdleTaskE INSTANCE = new IdleTaskE();

    public final void pauseA() {
        // pauseB's 61 iterations run first, then 23 more here.
        pauseB();
        int tick = 0;
        // tick++ < 23 compares before it increments, so the body runs 23 times, for tick 0 through
        // 22.
        while (tick++ < 23) {
        }
    }

    public final String doubledClassNameA() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameB() {
        doubledClassNameA();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameC() {
        doubledClassNameD();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameD() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public final Object call() {
        // Returns the supplier's result unchanged.
        return TaskFactory.Builders.supplyTaskE();

    }

    public void pauseC() {
        // depth++ < 91 runs the empty statement 91 times.
        int depth = 0;
        while (depth++ < 91) ;
    }

    public void pauseD() {
        int cycle;
        // The bound sits in a local, so the loop runs 58 times, for cycle 0 through 57.
        int limit = 58;
        cycle = 0;
        while (cycle++ < limit) {
        }
    }

    public void pauseB() {
        for (int counter = 0; counter < 61; counter++) {
        }
    }
}
