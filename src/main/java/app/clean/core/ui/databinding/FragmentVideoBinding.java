/*
 * Holds the info text, file list and action button of the fragment_video layout, each looked up
 * once by id in the constructor.
 */
package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout fragment_video, as the data-binding compiler would write it. */
public class FragmentVideoBinding extends PlainBinding {
    public final TextView tvInfo;
    public final RecyclerView rvFiles;
    public final Button btnAction;

    /**
     * Each lookup returns null for an id the layout lacks.
     */
    public FragmentVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvInfo = root.findViewById(R.id.tv_info);
        rvFiles = root.findViewById(R.id.rv_files);
        btnAction = root.findViewById(R.id.btn_action);
        root.setTag(null);
    }
}
