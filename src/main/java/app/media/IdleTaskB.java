/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskB when called.
 * pauseCombined chains the class's empty counting loops in a fixed order, and the doubling helpers
 * call one another before building the doubled simple class name.
 */
package app.media;

public final class IdleTaskB implements TaskFactory.Task {
    public static final IdleTaskB INSTANCE = new IdleTaskB();

    public final void pauseCombined() {
        // In order: pauseA (74), a 60-step countdown, pauseA again (74), then pauseB (93), for 301
        // empty iterations in all.
        pauseA();
        // round-- > 0 tests before it decrements, so the body runs 60 times, for round 60 through
        // 1.
        for (int round = 60; round-- > 0; ) {
        }
        pauseA();
        pauseB();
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
        doubledClassNameB();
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
        return TaskFactory.Builders.supplyTaskB();

    }

    public void pauseA() {
        for (int step = 0; step < 74; step++) {
        }
    }

    public void pauseC() {
        int index;
        index = 0;
        // index++ < 74 compares before it increments, so the body runs 74 times, for index 0
        // through 73.
        while (index++ < 74) {
        }
    }

    public void pauseB() {
        for (int t = 0; t < 93; t++) {
        }
    }
}
