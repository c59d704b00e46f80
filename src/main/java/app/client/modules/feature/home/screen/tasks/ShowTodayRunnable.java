/*
 * Posted by ShortcutLayoutListener.routeShortcut for action 1, on PermissionState.handler with a
 * 2000 ms delay. run calls runPostToday, which posts the current Clock time through
 * ActivityNavigator.postTimestamp.
 */
package app.client.modules.feature.home.screen.tasks;

/**
 * Stateless Runnable that calls ShortcutLayoutListener.runPostToday. It is the counterpart of
 * ShowTomorrowRunnable, which posts tomorrow instead.
 */
public final class ShowTodayRunnable implements Runnable
{
    /**
     * Shared instance, since run uses no per-object state.
     */
    public static final ShowTodayRunnable instance = new ShowTodayRunnable();
    /**
     * The timestamp is read when run executes, not when the Runnable is posted, so it is at least
     * 2000 ms later than the moment the shortcut was routed.
     */
    @Override
    public final void run()
    { ShortcutLayoutListener.runPostToday(); }
    public void delayRunTwice() {
        spinWait61();
        for (int i = 0; i < 49; i++) {
        }
    }
    public String mirrorSimpleName() {
        doubledSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String getDoubledName() {
        doubledSimpleName();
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
    public void spinWait40() {
        for (int i = 0; i < 40; i++) {
        }
    }
    public void spinWait61() {
        for (int i = 0; i < 61; i++) {
        }
    }
}
