/*
 * A stateless task whose shared INSTANCE returns TaskFactory.Builders.supplyTaskH when called. Its
 * other methods spin fixed-count empty loops, counting up or down, or call a sibling before
 * building the doubled simple class name.
 */
package app.media;

public final class IdleTaskH implements TaskFactory.Task {
    public static final IdleTaskH INSTANCE = new IdleTaskH();

    public final String doubledClassNameA() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        // Joins the simple name to itself, for example IdleTaskHIdleTaskH, and returns an empty
        // name unchanged.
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

    public final String doubledClassNameD() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public final Object call() {
        // Returns the supplier's result unchanged.
        return TaskFactory.Builders.supplyTaskH();

    }

    public void pauseA() {
        // v-- > 0 runs the body 27 times, for v 27 down to 1.
        for (int v = 27; v-- > 0; ) {
        }
    }

    public void pauseB() {
        // The empty statement runs 55 times.
        int count = 55;
        while (count-- > 0) ;
    }

    public void pauseC() {
        int traceStart;
        traceStart = 0;
        // traceStart++ < 77 runs the body 77 times.
        while (traceStart++ < 77) {
        }
    }
}
