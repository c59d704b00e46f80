/*
 * Holds the fan image and size text of the fragment_clean_rubbish layout, looked up by id when the
 * binding is constructed.
 */
package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout fragment_clean_rubbish, as the data-binding compiler would write it. */
public class FragmentCleanRubbishBinding extends PlainBinding {
    public final ImageView ivFan;
    public final TextView tvSize;

    /**
     * The fields are final and set once here; an id the layout lacks leaves its field null.
     */
    public FragmentCleanRubbishBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivFan = root.findViewById(R.id.iv_fan);
        tvSize = root.findViewById(R.id.tv_size);
        root.setTag(null);
    }
}
