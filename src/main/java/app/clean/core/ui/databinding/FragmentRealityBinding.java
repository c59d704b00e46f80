package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;

/** The binding of layout fragment_reality, as the data-binding compiler would write it. */
public class FragmentRealityBinding extends ViewDataBinding {
    public final ViewHeaderBinding header;
    public final RecyclerView rvJunk;
    public final TextView btnClean;

    public FragmentRealityBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        header = new ViewHeaderBinding(component, root.findViewById(R.id.header));
        rvJunk = root.findViewById(R.id.rv_junk);
        btnClean = root.findViewById(R.id.btn_clean);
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
