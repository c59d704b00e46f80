/*
 * Holds the views of the fragment_reality layout, including a nested header binding built from the
 * view with id header.
 */
package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout fragment_reality, as the data-binding compiler would write it. */
public class FragmentRealityBinding extends PlainBinding {
    public final ViewHeaderBinding header;
    public final RecyclerView rvJunk;
    public final TextView btnClean;

    /**
     * The layout must contain a view with id header, because ViewHeaderBinding calls findViewById
     * on the root it is given.
     */
    public FragmentRealityBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The nested binding shares this binding's component.
        header = new ViewHeaderBinding(component, root.findViewById(R.id.header));
        rvJunk = root.findViewById(R.id.rv_junk);
        btnClean = root.findViewById(R.id.btn_clean);
        root.setTag(null);
    }
}
