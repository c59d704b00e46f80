/*
 * Adapts the untyped two-argument BiCallback to PanelController.FrameOwner.bindFrame, forwarding
 * the stored owner together with the view and position.
 */
package cpc.zosvodcpc.lkma.ui.callback;

import android.widget.FrameLayout;

import ui.BiCallback;

public final class FrameLayoutCaller implements BiCallback {

    /**
     * A calls B; both return the simple name doubled, "FrameLayoutCallerFrameLayoutCaller".
     */
    public String doubleSimpleNameA() {
        doubleSimpleNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameB() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void spinTiny() {
        for (int i = 0; i < 37; i++) {}
    }

    public void spinShort() {
        for (int i = 0; i < 7; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 39; i++) {}
    }

    public final PanelController.FrameOwner owner;

    public FrameLayoutCaller(PanelController.FrameOwner owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object view, Object position) {
        // The casts throw ClassCastException unless view is a FrameLayout and position an Integer;
        // null passes both casts unchanged.
        PanelController.FrameOwner.bindFrame(owner, (FrameLayout) view, (Integer) position);
    }
}
