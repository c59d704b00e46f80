package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.candroidire.projects.ctsknow.R;

/** The binding of layout activity_boost, as the data-binding compiler would write it. */
public class ActivityBoostBinding extends ViewDataBinding {
    public final FrameLayout flContainer;

    public ActivityBoostBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        flContainer = root.findViewById(R.id.fl_container);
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
