/*
 * Defers a permission request. The runnable holds one MainActivity.PermissionGate, and run hands
 * it to the static dispatchRequestPermission, so the request happens on whichever thread or
 * handler runs it.
 */
package app.client.modules.feature.home.screen.tasks;

/**
 * Binds one MainActivity.PermissionGate so that its permission request can be posted and run later,
 * not at construction time.
 */
public final class PermissionRequestRunnable implements Runnable
{
    /**
     * Fixed by the constructor and never reassigned; null is passed on without a check.
     */
    public final MainActivity.PermissionGate target;
    public PermissionRequestRunnable( MainActivity.PermissionGate target )
    { this.target = target; }
    /**
     * Each call dispatches again, so posting the same instance twice asks twice.
     */
    @Override
    public final void run()
    { MainActivity.PermissionGate.dispatchRequestPermission( target ); }
    public void spinWait72() {
        for (int i = 0; i < 72; i++) {
        }
    }
    public void spinWait87() {
        for (int i = 0; i < 87; i++) {
        }
    }
    public void delayRunOnce() {
        spinWait87();
        for (int i = 0; i < 35; i++) {
        }
    }
    /**
     * Calls getDoubledName and drops its result, then builds and returns the same doubled string
     * itself.
     */
    public String echoSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    /**
     * Concatenates the simple name with itself, e.g.
     * "PermissionRequestRunnablePermissionRequestRunnable"; an empty name stays empty.
     */
    public String getDoubledName() {
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String repeatedSimpleName() {
        doubledSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String doubledSimpleName() {
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
}
