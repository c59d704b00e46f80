/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskG when called.
 * pauseCombined runs pauseA and then its own loop, and the three doubling helpers call one another
 * before building the doubled simple class name.
 */
package app.media;

public final class IdleTaskG implements TaskFactory.Task {
    public static final IdleTaskG INSTANCE = new IdleTaskG();

    public final void pauseCombined() {
        // pauseA's 54 iterations run first, then 93 here, for 147 in all.
        pauseA();
        int marker = 0;
        while (marker++ < 93) ;
    }

    public final String doubledClassNameA() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameB() {
        doubledClassNameC();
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
        return TaskFactory.Builders.supplyTaskG();

    }

    public void pauseA() {
        int cycle;
        cycle = 0;
        // cycle++ < 54 runs the body 54 times, for cycle 0 through 53.
        while (cycle++ < 54) {
        }
    }
}
