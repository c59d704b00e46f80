package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.candroidire.projects.ctsknow.R;

import app.media.ActionBar;

/** The binding of layout cpcoleadtm (LocationSettingsActivity), as the data-binding compiler would write it. */
public class LocationSettingsBinding extends ViewDataBinding {
    public final ActionBar toolbar;
    public final CompoundButton switchView;

    public LocationSettingsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        switchView = root.findViewById(R.id.switchView);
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
