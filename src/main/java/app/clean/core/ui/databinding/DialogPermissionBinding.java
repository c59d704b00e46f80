package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.candroidire.projects.ctsknow.R;

/** The binding of layout dialog_permission, as the data-binding compiler would write it. */
public class DialogPermissionBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvOk;

    public DialogPermissionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvOk = root.findViewById(R.id.tv_ok);
        root.setTag(null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
