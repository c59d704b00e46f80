/*
 * Holds a view host, a view and a list position and, when run, passes them to the static
 * ListController.ViewHost.dispatchView, so the call can be deferred as a Runnable.
 */
package cpc.zosvodcpc.lkma.ui.callback;

import android.view.View;

public final class ViewDispatchTask implements Runnable {

    /**
     * B calls A, which calls C; each returns the simple name doubled,
     * "ViewDispatchTaskViewDispatchTask".
     */
    public String doubleSimpleNameA() {
        doubleSimpleNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameB() {
        doubleSimpleNameA();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String doubleSimpleNameC() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void spinShort() {
        for (int i = 0; i < 16; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 25; i++) {}
    }

    public final ListController.ViewHost host;
    public final View view;
    /**
     * Stored as a final primitive int, so the position dispatched is the one given at
     * construction.
     */
    public final int position;

    public ViewDispatchTask(ListController.ViewHost host, View view, int position) {
        this.host = host;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        ListController.ViewHost.dispatchView(host, view, position);
    }
}
