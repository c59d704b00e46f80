/*
 * Holds the two views of the dialog_permission layout, found once by id when the binding is made.
 */
package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout dialog_permission, as the data-binding compiler would write it. */
public class DialogPermissionBinding extends PlainBinding {
    public final TextView tvCancel;
    public final TextView tvOk;

    /**
     * tvCancel and tvOk are TextViews, not Buttons; an id absent from the layout leaves its field
     * null.
     */
    public DialogPermissionBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvOk = root.findViewById(R.id.tv_ok);
        root.setTag(null);
    }
}
