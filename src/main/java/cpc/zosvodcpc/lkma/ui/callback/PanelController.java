/*
 * Groups two callback interfaces for panel owners, each with a static helper that forwards the
 * call to the given owner unchanged.
 */
package cpc.zosvodcpc.lkma.ui.callback;

import android.widget.FrameLayout;
import app.shared.base.use.model.ItemHolder;

// The panel owners that ActionTask and FrameLayoutCaller call back.
public final class PanelController {

    private PanelController() {
    }

    public interface ItemOwner {
        void applyItem(ItemHolder config);

        static void applyItem(ItemOwner owner, ItemHolder config) {
            owner.applyItem(config);
        }
    }

    public interface FrameOwner {
        /**
         * position is a boxed Integer, so a caller may pass null, and the owner handles that case.
         */
        void bindFrame(FrameLayout frame, Integer position);

        static void bindFrame(FrameOwner owner, FrameLayout frame, Integer position) {
            owner.bindFrame(frame, position);
        }
    }
}
