/*
 * Handles the push ad's callbacks for MainActivity: a click is tracked, and once the ad loads a
 * Timer runs PushAdTimerTask after 3000 ms, then every 1000 ms.
 */
package app.client.modules.feature.home.screen.tasks;

import app.ui.loading.Analytics;
import app.common.lib.util.fix.tools.Task;

import support.AdCallbackBase;

import java.util.Timer;

class PushAdListener
extends AdCallbackBase {
    public final Task ad;
    public final MainActivity activity;

    public PushAdListener(MainActivity activity, Task ad) {
    
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onClick() {
        super.onClick();
        Analytics.track(610188);
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        Timer timer = new Timer();
        timer.schedule(new PushAdTimerTask(this, timer), 3000L, 1000L);
    }
}
