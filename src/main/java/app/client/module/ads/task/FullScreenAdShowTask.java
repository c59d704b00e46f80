/*
 * Wraps one FullScreenAdListener as an app.ui.Action so that its show step can run later as a
 * queued call. Calling it passes the stored listener to FullScreenAdListener.dispatchShow and does
 * nothing else. RewardAdShowTask follows the same shape for RewardAdListener.
 */
package app.client.module.ads.task;

import app.ui.Action;

public final class FullScreenAdShowTask implements Action {
    /**
     * Set once by the constructor and never reassigned, so every call dispatches the same
     * listener; a null listener is stored and passed on as is.
     */
    public final FullScreenAdListener listener;


    public String spinA() {
        String name = getDoubledClassNameAlt();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameAlt() {
        String name = getDoubledClassNameB();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameB() {
        String name = getDoubledClassNameC();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * The class is final, so getClass() is always FullScreenAdShowTask and the result is
     * FullScreenAdShowTaskFullScreenAdShowTask; the empty branch applies only to an empty simple
     * name.
     */
    public String getDoubledClassNameC() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public FullScreenAdShowTask(FullScreenAdListener listener) {
        this.listener = listener;
    }


    @Override
    public final void call() {
        FullScreenAdListener.dispatchShow(listener);
    }

    public void spinB() {
        for (int i = 0; i < 89; i++) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 70; i++) {
        }
    }

    public void spinD() {
        for (int i = 0; i < 57; i++) {
        }
    }

    public void spinE() {
        for (int i = 0; i < 61; i++) {
        }
    }

    public void spinF() {
        for (int i = 0; i < 40; i++) {
        }
    }
}
