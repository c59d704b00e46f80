/*
 * Posts the static ShortcutLayoutListener.runPostTomorrow as a Runnable. It has no instance
 * fields, so a single shared object serves every post, and run behaves the same however many times
 * or on whichever thread it is executed.
 */
package app.client.modules.feature.home.screen.tasks;

/**
 * Stateless Runnable that calls ShortcutLayoutListener.runPostTomorrow. It has no fields, so one
 * instance can be posted any number of times without allocating a new one each time.
 */
public final class ShowTomorrowRunnable implements Runnable
{
    /**
     * Created when the class is initialized. The implicit public constructor still allows other
     * instances, but sharing this one avoids a new allocation for each post.
     */
    public static final ShowTomorrowRunnable instance = new ShowTomorrowRunnable();
    /**
     * Takes no input from the instance, so any copy of this runnable behaves identically.
     */
    @Override
    public final void run()
    { ShortcutLayoutListener.runPostTomorrow(); }
    public void spinWait72() {
        for (int i = 0; i < 72; i++) {
        }
    }
    public void spinWait45() {
        for (int i = 0; i < 45; i++) {
        }
    }
    public void delayTwice() {
        spinWait45();
        for (int i = 0; i < 17; i++) {
        }
        spinWait45();
    }
    public void spinWait61() {
        for (int i = 0; i < 61; i++) {
        }
    }
    public String echoSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String getDoubledName() {
        repeatedSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String repeatedSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String doubledSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
}
