package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.candroidire.projects.ctsknow.R;

/** The binding of layout fragment_wifi_boost, as the data-binding compiler would write it. */
public class FragmentWifiBoostBinding extends ViewDataBinding {
    public final TextView tvInfo;
    public final Button btnAction;

    public FragmentWifiBoostBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvInfo = root.findViewById(R.id.tv_info);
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
