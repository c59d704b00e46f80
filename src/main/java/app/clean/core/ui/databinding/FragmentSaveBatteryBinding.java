package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.candroidire.projects.ctsknow.R;

/** The binding of layout fragment_save_battery, as the data-binding compiler would write it. */
public class FragmentSaveBatteryBinding extends ViewDataBinding {
    public final TextView tvInfo;
    public final TextView tvApps;
    public final Button btnAction;

    public FragmentSaveBatteryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvInfo = root.findViewById(R.id.tv_info);
        tvApps = root.findViewById(R.id.tv_apps);
        btnAction = root.findViewById(R.id.btn_action);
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
