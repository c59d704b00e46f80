/*
 * Holds the info text and action button that WifiBoostFragment fills in for the
 * fragment_wifi_boost layout.
 */
package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout fragment_wifi_boost, as the data-binding compiler would write it. */
public class FragmentWifiBoostBinding extends PlainBinding {
    public final TextView tvInfo;
    public final Button btnAction;

    /**
     * WifiBoostFragment uses both fields without a null check, so the layout needs both ids.
     */
    public FragmentWifiBoostBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvInfo = root.findViewById(R.id.tv_info);
        btnAction = root.findViewById(R.id.btn_action);
        root.setTag(null);
    }
}
