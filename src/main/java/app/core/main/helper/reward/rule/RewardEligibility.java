package app.core.main.helper.reward.rule;

import android.app.Activity;
import android.view.View;

/** Whether the reward's dialog may show: the screen is still up, its view on the window. */
public final class RewardEligibility {
    private RewardEligibility() {
    }

    public static boolean shouldShow(View anchor, Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed() && anchor.isAttachedToWindow();
    }
}
