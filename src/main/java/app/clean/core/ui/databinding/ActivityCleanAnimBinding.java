package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout activity_clean_anim, as the data-binding compiler would write it. */
public class ActivityCleanAnimBinding extends PlainBinding {
    public final FrameLayout flContainer;

    public ActivityCleanAnimBinding(DataBindingComponent component, View root) {
        super(component, root);
        flContainer = root.findViewById(R.id.fl_container);
        root.setTag(null);
    }
}
