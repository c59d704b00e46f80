/*
 * Binds a Day15Model to the action bar title and the pager's current page. Setting the model,
 * directly or through setVariable with BR_MODEL, moves a property-change callback from the old
 * model to the new one; any change on the bound model marks the binding dirty and requests a
 * rebind, and executeBindings then copies the city title and page into the views.
 */
package app.main.modules.databinding.layout.screen.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.candroidire.projects.ctsknow.R;

import app.common.Day15Model;
import app.media.ActionBar;

/** The binding of layout cpcoleaemv (the 15-day screen), as the data-binding compiler would write it. */
public class Day15Binding extends ViewDataBinding {
    public static final int BR_MODEL = 1;

    public final ActionBar actionBar;
    public final ViewPager pager;
    private Day15Model model;
    private boolean dirty = true;
    private final Observable.OnPropertyChangedCallback onModelChange = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };

    public Day15Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
        actionBar = root.findViewById(R.id.actionBar);
        pager = root.findViewById(R.id.pager);
        setRootTag(root);
        invalidateAll();
    }

    public void bindModel(@Nullable Day15Model model) {
        // Unhooking the previous model first stops a replaced model from still triggering rebinds
        // of this screen.
        if (this.model != null) {
            this.model.removeOnPropertyChangedCallback(onModelChange);
        }
        this.model = model;
        if (model != null) {
            model.addOnPropertyChangedCallback(onModelChange);
        }
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_MODEL) {
            bindModel((Day15Model) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change that lands during binding sets dirty
            // again and gets its own rebind.
            dirty = false;
        }
        if (model == null) {
            return;
        }
        if (model.getCity() != null && model.getCity().getCity() != null) {
            actionBar.setTitle(model.getCity().getCity().getCityManagerList_CityTitle());
        }
        // Moves only to a page the adapter has, without animation; for example page 3 with a count
        // of 3 is skipped, as is any page while no adapter is set.
        if (pager.getAdapter() != null && model.getPage() < pager.getAdapter().getCount() && pager.getCurrentItem() != model.getPage()) {
            pager.setCurrentItem(model.getPage(), false);
        }
    }
}
