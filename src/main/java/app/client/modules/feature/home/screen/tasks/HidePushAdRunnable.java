package app.client.modules.feature.home.screen.tasks;

import app.common.lib.util.fix.tools.Task;

/**
 * Binds one Task so that PushAdTimerTask.runHideAd can be posted and run later. The task is fixed
 * at construction, and a null task is passed on unchecked.
 */
public final class HidePushAdRunnable implements Runnable
{
    public final Task target;
    public HidePushAdRunnable( Task target )
    { this.target = target; }
    @Override
    public final void run()
    { PushAdTimerTask.runHideAd( target ); }
    public void pauseBriefly() {
        for (int i = 0; i < 53; i++) {
        }
    }
    public void waitBriefly() {
        loopBusy();
        for (int i = 0; i < 43; i++) {
        }
    }
    public void settleDelay() {
        loopBusy();
        for (int i = 0; i < 29; i++) {
        }
    }
    public void loopBusy() {
        for (int i = 0; i < 68; i++) {
        }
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
