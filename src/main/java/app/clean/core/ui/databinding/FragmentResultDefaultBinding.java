package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout fragment_result_defaul, as the data-binding compiler would write it. */
public class FragmentResultDefaultBinding extends PlainBinding {
    public final TextView tvResult;

    public FragmentResultDefaultBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvResult = root.findViewById(R.id.tv_result);
        root.setTag(null);
    }
}
