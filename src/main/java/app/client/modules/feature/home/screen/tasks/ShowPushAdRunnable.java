/*
 * Delays showing a push ad. The runnable holds one Task, and run hands it to the static
 * PushAdTimerTask.runShowAd, so the ad is shown only when the runnable is executed.
 */
package app.client.modules.feature.home.screen.tasks;

import app.common.lib.util.fix.tools.Task;

/**
 * Counterpart of HidePushAdRunnable: it carries one Task and passes it to PushAdTimerTask.runShowAd
 * rather than runHideAd.
 */
public final class ShowPushAdRunnable implements Runnable
{
    /**
     * Final and set only in the constructor; a null task reaches runShowAd unchecked.
     */
    public final Task target;
    public ShowPushAdRunnable( Task target )
    { this.target = target; }
    @Override
    public final void run()
    { PushAdTimerTask.runShowAd( target ); }
    public void spinWait46() {
        for (int i = 0; i < 46; i++) {
        }
    }
    public void spinWait91() {
        for (int i = 0; i < 91; i++) {
        }
    }
    public String mirrorSimpleName() {
        echoSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String echoSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    /**
     * Returns the simple name written twice, e.g. "ShowPushAdRunnableShowPushAdRunnable", or the
     * empty string unchanged.
     */
    public String getDoubledName() {
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    /**
     * Discards the result of getDoubledName and returns the same doubled name.
     */
    public String doubledSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
}
