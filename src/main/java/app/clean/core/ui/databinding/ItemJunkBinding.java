/*
 * Holds the icon, name, size and checkbox of one inflated item_junk view; each inflated view gets
 * its own binding.
 */
package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout item_junk, as the data-binding compiler would write it. */
public class ItemJunkBinding extends PlainBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvSize;
    public final CheckBox cbSelect;

    /**
     * The four lookups run once per binding, and an id absent from the layout leaves its field
     * null.
     */
    public ItemJunkBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvName = root.findViewById(R.id.tv_name);
        tvSize = root.findViewById(R.id.tv_size);
        cbSelect = root.findViewById(R.id.cb_select);
        root.setTag(null);
    }
}
