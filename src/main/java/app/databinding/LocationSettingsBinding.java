/*
 * Binds the location-settings layout: the constructor looks up toolbar and switchView by id once,
 * and each stays null if the layout lacks it. It then clears the root's tag. PlainBinding supplies
 * the rest, since there are no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.media.ActionBar;

/** The binding of layout cpcoleadtm (LocationSettingsActivity), as the data-binding compiler would write it. */
public class LocationSettingsBinding extends PlainBinding {
    public final ActionBar toolbar;
    public final CompoundButton switchView;

    public LocationSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        switchView = root.findViewById(R.id.switchView);
        root.setTag(null);
    }
}
