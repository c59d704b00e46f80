package app.clean.core.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout activity_reality, as the data-binding compiler would write it. */
public class ActivityRealityBinding extends PlainBinding {
    public final FrameLayout flContainer;

    public ActivityRealityBinding(DataBindingComponent component, View root) {
        super(component, root);
        flContainer = root.findViewById(R.id.fl_container);
        root.setTag(null);
    }
}
