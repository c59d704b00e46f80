/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskJ when called.
 * pauseA and pauseB each run their own loop and then the 14-step pauseC, and the doubling helpers
 * call a sibling before building the doubled simple class name.
 */
package app.media;

public final class IdleTaskJ implements TaskFactory.Task {
    public static final IdleTaskJ INSTANCE = new IdleTaskJ();

    public final void pauseA() {
        // Runs 64 iterations, then pauseC's 14, for 78 in all.
        for (int round = 64; round-- > 0; ) {
        }
        pauseC();
    }

    public final void pauseB() {
        // Runs 69 iterations, then pauseC's 14, for 83 in all.
        for (int pass = 0; pass < 69; pass++) {
        }
        pauseC();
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

    public final String doubledClassNameC() {
        doubledClassNameA();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public final Object call() {
        // Returns the supplier's result unchanged.
        return TaskFactory.Builders.supplyTaskJ();

    }

    public void pauseC() {
        // beat-- > 0 runs the body 14 times.
        for (int beat = 14; beat-- > 0; ) {
        }
    }

    public void pauseD() {
        // The empty statement runs 58 times.
        int tick = 0;
        while (tick++ < 58) ;
    }

    public void pauseE() {
        int phase;
        phase = 0;
        // phase++ < 64 runs the body 64 times, for phase 0 through 63.
        while (phase++ < 64) {
        }
    }
}
