/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskL when called.
 * pauseCombined runs pauseB and then its own countdown, the other pause methods spin fixed counts,
 * and the doubling helpers call a sibling before building the doubled simple class name.
 */
package app.media;

public final class IdleTaskL implements TaskFactory.Task {
    public static final IdleTaskL INSTANCE = new IdleTaskL();

    public final void pauseCombined() {
        // pauseB's 11 iterations run first, then 15 here, for 26 in all.
        pauseB();
        // signal-- > 0 runs the body 15 times, for signal 15 down to 1.
        for (int signal = 15; signal-- > 0; ) {
        }
    }

    public final String doubledClassNameA() {
        doubledClassNameD();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameB() {
        doubledClassNameA();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameC() {
        doubledClassNameA();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameD() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public final Object call() {
        // Returns the supplier's result unchanged.
        return TaskFactory.Builders.supplyTaskL();

    }

    public void pauseA() {
        int step = 0;
        // step++ < 72 runs the body 72 times.
        while (step++ < 72) {
        }
    }

    public void pauseB() {
        // mark-- > 0 runs the body 11 times.
        for (int mark = 11; mark-- > 0; ) {
        }
    }

    public void pauseC() {
        int pass = 0;
        // pass++ < 84 runs the body 84 times, for pass 0 through 83.
        while (pass++ < 84) {
        }
    }
}
