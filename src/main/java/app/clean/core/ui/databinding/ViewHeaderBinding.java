/*
 * Holds the size and state texts of the view_header layout; FragmentRealityBinding builds one for
 * its header view.
 */
package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout view_header, as the data-binding compiler would write it. */
public class ViewHeaderBinding extends PlainBinding {
    public final TextView tvSize;
    public final TextView tvState;

    /**
     * The root passed in must not be null, because findViewById is called on it directly.
     */
    public ViewHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvSize = root.findViewById(R.id.tv_size);
        tvState = root.findViewById(R.id.tv_state);
        root.setTag(null);
    }
}
