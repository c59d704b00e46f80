/*
 * Runs on a java.util.Timer while the listener's activity starts up. A run that finds the
 * activity's startup timer not yet finished cancels the whole Timer and posts the listener's Task
 * to be shown; a run after it has finished does nothing and leaves the Timer scheduled. Showing
 * records an analytics event, sets the Task visible and posts HidePushAdRunnable to hide it again
 * 5000 ms later.
 */
package app.client.modules.feature.home.screen.tasks;

import app.ui.loading.Analytics;
import app.common.lib.util.fix.tools.Task;
import app.base.fix.util.ThreadRunner;

import java.util.Timer;
import java.util.TimerTask;

class PushAdTimerTask
extends TimerTask {
    public final PushAdListener listener;
    public final Timer timer;

    public PushAdTimerTask(PushAdListener listener, Timer timer) {
    
        this.listener = listener;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Stop polling and hand the ad view over to the scheduler
        if (!MainActivity.getStartupTimer(this.listener.activity).isFinished()) {
            this.timer.cancel();
            Task ad = this.listener.ad;
            ThreadRunner.post(new ShowPushAdRunnable(ad));
        }
    }

    private static void showAd(final Task ad) {
        Analytics.track(610187);
        ad.setShow(true);
        ThreadRunner.postDelayed(new HidePushAdRunnable(ad), 5000L);
    }

    private static void hideAd(Task ad) {
        ad.setShow(false);
        
    }

    public static void runShowAd(Task ad) {
        PushAdTimerTask.showAd(ad);
        
    }

    public static void runHideAd(Task ad) {
        PushAdTimerTask.hideAd(ad);
        
    }
}
