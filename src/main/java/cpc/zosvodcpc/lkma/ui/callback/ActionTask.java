/*
 * Captures an item owner and an ItemHolder and, when run, passes both to the static
 * PanelController.ItemOwner.applyItem, so the pair can be posted as a Runnable.
 */
package cpc.zosvodcpc.lkma.ui.callback;

import app.shared.base.use.model.ItemHolder;

public final class ActionTask implements Runnable {

    /**
     * A, B and C each call D first, and every one returns the class simple name written twice,
     * "ActionTaskActionTask".
     */
    public String doubleSimpleNameA() {
        doubleSimpleNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameB() {
        doubleSimpleNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameC() {
        doubleSimpleNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameD() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * The empty loops of 54, 72 and 65 steps in these three methods change no state.
     */
    public void spinShort() {
        for (int i = 0; i < 54; i++) {}
    }

    public void spinMedium() {
        for (int i = 0; i < 72; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 65; i++) {}
    }

    public final PanelController.ItemOwner owner;
    public final ItemHolder config;

    public ActionTask(PanelController.ItemOwner owner, ItemHolder config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public void run() {
        PanelController.ItemOwner.applyItem(owner, config);
    }
}
