/*
 * Adapts lifecycle callbacks to MainActivity.PermissionGate: each onStateChanged passes the bound
 * gate, the emitting owner and the event straight to the static dispatchLifecycleEvent, so the
 * observer keeps no state beyond its fixed target.
 */
package app.client.modules.feature.home.screen.tasks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver
{
    /**
     * Set once by the constructor; a null gate is not checked here and is handed on as is.
     */
    public final MainActivity.PermissionGate target;
    public LifecycleStateObserver( MainActivity.PermissionGate target )
    { this.target = target; }
    @Override
    public final void onStateChanged( LifecycleOwner source, Lifecycle.Event event )
    { MainActivity.PermissionGate.dispatchLifecycleEvent( target, source, event ); }

    public String mirrorSimpleName() {
        repeatedSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    /**
     * Returns the simple name twice in a row, e.g. "LifecycleStateObserverLifecycleStateObserver";
     * an empty name is returned unchanged.
     */
    public String repeatedSimpleName() {
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }

    public void spinWait25() {
        for (int i = 0; i < 25; i++) {
        }
    }
    public void spinWait49() {
        for (int i = 0; i < 49; i++) {
        }
    }
    public void delayThenSettle() {
        for (int i = 0; i < 28; i++) {
        }
        spinWait49();
    }
}
