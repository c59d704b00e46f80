/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskK when called.
 * pauseA and pauseC run their own loop and then the 46-step pauseB, once and twice respectively,
 * and the two doubling helpers call each other.
 */
package app.media;

public final class IdleTaskK implements TaskFactory.Task {
    public static final IdleTaskK INSTANCE = new IdleTaskK();

    public final void pauseC() {
        // Runs 61 iterations, then pauseB twice, which is 61 + 46 + 46 = 153.
        for (int f = 0; f < 61; f++) {
        }
        pauseB();
        pauseB();
    }

    public final void pauseA() {
        // Runs 77 iterations, then pauseB's 46, for 123 in all.
        for (int b = 0; b < 77; b++) {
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
        return TaskFactory.Builders.supplyTaskK();

    }

    public void pauseCombined() {
        int gas = 72;
        // gas-- > 0 runs the body 72 times.
        while (gas-- > 0) {
        }
    }

    public void pauseB() {
        for (int cycle = 0; cycle < 46; cycle++) {
        }
    }
}
