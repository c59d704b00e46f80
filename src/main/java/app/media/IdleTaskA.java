/*
 * A stateless task whose shared INSTANCE returns whatever TaskFactory.Builders.supplyTaskA
 * supplies when called. Its other methods spin fixed-count empty loops or build the doubled simple
 * class name, and none of them touches any state.
 */
package app.media;

public final class IdleTaskA implements TaskFactory.Task {
    /**
     * The class has no fields, so this one shared instance carries no state between callers.
     */
    public static final IdleTaskA INSTANCE = new IdleTaskA();

    public final void pauseLong() {
        // Runs 50 empty iterations, then the 8-iteration pauseBrief.
        for (int i = 0; i < 50; i++) {
        }
        pauseBrief();
    }

    public final void pauseShort() {
        int depth = 10;
        // depth-- > 0 tests before it decrements, so the body runs 10 times, for depth 10 down to
        // 1.
        while (depth-- > 0) {
        }
        pauseBrief();
    }

    public final String doubledClassNameA() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameB() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameC() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public final Object call() {
        // Returns the supplier's result as is, typed only as Object.
        return TaskFactory.Builders.supplyTaskA();

    }

    public void pauseBrief() {
        // The body runs 8 times, and burstMark ends at -1 after the failing test.
        int burstMark = 8;
        while (burstMark-- > 0) ;
    }

    public void pauseMedium() {
        for (int round = 0; round < 91; round++) {
        }
    }
}
