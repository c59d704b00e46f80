package cpc.zosvodcpc.lkma.ui.callback;

import android.view.View;

// The list host that ViewDispatchTask hands a row's view to.
public final class ListController {

    private ListController() {
    }

    public interface ViewHost {
        void dispatchView(View view, int position);

        static void dispatchView(ViewHost host, View view, int position) {
            host.dispatchView(view, position);
        }
    }
}
