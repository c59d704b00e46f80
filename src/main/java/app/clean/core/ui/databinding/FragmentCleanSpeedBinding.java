package app.clean.core.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** The binding of layout fragment_clean_speed, as the data-binding compiler would write it (the layout binds no views yet). */
public class FragmentCleanSpeedBinding extends PlainBinding {
    public FragmentCleanSpeedBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
