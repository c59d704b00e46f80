/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskF when called. Its
 * other methods spin short empty loops or call a sibling before building the doubled simple class
 * name.
 */
package app.media;

public final class IdleTaskF implements TaskFactory.Task {
    public static final IdleTaskF INSTANCE = new IdleTaskF();

    public final String doubledClassNameA() {
        doubledClassNameD();
        String name = getClass().getSimpleName();
        // Joins the simple name to itself, for example IdleTaskFIdleTaskF; an empty name stays
        // empty.
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameB() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final String doubledClassNameC() {
        doubledClassNameD();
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
        // Returns the supplier's result unchanged.
        return TaskFactory.Builders.supplyTaskF();

    }

    public void pauseB() {
        int value = 0;
        // value++ < 78 runs the body 78 times, for value 0 through 77.
        while (value++ < 78) {
        }
    }

    public void pauseA() {
        // Runs 7 empty iterations.
        for (int bar = 0; bar < 7; bar++) {
        }
    }
}
