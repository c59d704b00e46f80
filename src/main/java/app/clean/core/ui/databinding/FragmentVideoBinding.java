package app.clean.core.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_video, as the data-binding compiler would write it (the layout binds no views yet). */
public class FragmentVideoBinding extends ViewDataBinding {
    public FragmentVideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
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
