/*
 * Holds the views of the fragment_cup_cool layout, the same three ids that FragmentBoostBinding
 * and FragmentSaveBatteryBinding use, looked up once by id.
 */
package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout fragment_cup_cool, as the data-binding compiler would write it. */
public class FragmentCupCoolBinding extends PlainBinding {
    public final TextView tvInfo;
    public final TextView tvApps;
    public final Button btnAction;

    /**
     * Each field is set once from findViewById, so a missing id gives null.
     */
    public FragmentCupCoolBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvInfo = root.findViewById(R.id.tv_info);
        tvApps = root.findViewById(R.id.tv_apps);
        btnAction = root.findViewById(R.id.btn_action);
        root.setTag(null);
    }
}
