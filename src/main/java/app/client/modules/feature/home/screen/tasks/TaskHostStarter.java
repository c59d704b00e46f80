package app.client.modules.feature.home.screen.tasks;

import app.ui.loading.Analytics;
import app.common.lib.util.fix.tools.Task;
import app.base.fix.util.ThreadRunner;

import java.util.Timer;
import java.util.TimerTask;

class TaskHostStarter
extends TimerTask {
    public final PushAdListener listener;
    public final Timer timer;

    public TaskHostStarter(PushAdListener listener, Timer timer) {
    
        this.listener = listener;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Stop polling and hand the ad view over to the scheduler
        if (!MainActivity.getWindowLock2(this.listener.activity).isFinished()) {
            this.timer.cancel();
            Task ad = this.listener.ad;
            ThreadRunner.post(new CallbackWorker(ad));
        }
    }

    private static void showAd(final Task ad) {
        Analytics.track(610187);
        ad.setShow(true);
        ThreadRunner.postDelayed(new CallbackRunnable(ad), 5000L);
    }

    private static void hideAd(Task viewToFitChildrenHeight) {
        viewToFitChildrenHeight.setShow(false);
        
    }

    public static void runShowAd(Task ad) {
        TaskHostStarter.showAd(ad);
        
    }

    public static void runHideAd(Task viewToFitChildrenHeight) {
        TaskHostStarter.hideAd(viewToFitChildrenHeight);
        
    }
}
