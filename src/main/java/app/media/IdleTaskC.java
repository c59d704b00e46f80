/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskC when called. Its
 * other methods either spin short empty loops or call a sibling before building the doubled simple
 * class name.
 */
package app.media;

public final class IdleTaskC implements TaskFactory.Task {
    public static final IdleTaskC INSTANCE = new IdleTaskC();

    public final String doubledClassNameA() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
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
        doubledClassNameA();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public final Object call() {
        // Returns the supplier's result unchanged, typed as Object.
        return TaskFactory.Builders.supplyTaskC();

    }

    public void pauseA() {
        // burst-- > 0 runs the empty body 6 times, for burst 6 down to 1.
        for (int burst = 6; burst-- > 0; ) {
        }
    }

    public void pauseB() {
        // Counts 0 through 25, which is 26 empty iterations.
        for (int round = 0; round < 26; round++) {
        }
    }
}
