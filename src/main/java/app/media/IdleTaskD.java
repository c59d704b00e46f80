/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskD when called.
 * pauseA chains its own loop into pauseB, and the doubling helpers call a sibling before building
 * the doubled simple class name.
 */
package app.media;

public final class IdleTaskD implements TaskFactory.Task {
    public static final IdleTaskD INSTANCE = new IdleTaskD();

    public final void pauseA() {
        // Runs 78 empty iterations, then pauseB's 9, for 87 in total.
        for (int a = 0; a < 78; a++) {
        }
        pauseB();
    }

    public final String doubledClassNameA() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        // Returns the simple name twice over, for example IdleTaskDIdleTaskD, or an empty name
        // unchanged.
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameB() {
        doubledClassNameD();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameC() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameD() {
        doubledClassNameE();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameE() {
        doubledClassNameD();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public final Object call() {
        // Returns the supplier's result unchanged.
        return TaskFactory.Builders.supplyTaskD();

    }

    public void pauseB() {
        // step-- > 0 tests before it decrements, so the body runs 9 times.
        for (int step = 9; step-- > 0; ) {
        }
    }

    public void pauseC() {
        // Runs 14 empty iterations.
        for (int i = 0; i < 14; i++) {
        }
    }
}
