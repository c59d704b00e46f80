/*
 * Data binding asks this mapper for the binding class of an inflated layout. getDataBinder looks
 * up the layout's expected root tag in TAGS, checks it against the view's tag, and builds the
 * matching binding. getLayoutId answers the reverse by scanning TAGS for a tag. Layouts outside
 * TAGS give null or 0, views with several roots get null, and there are no BR names or dependent
 * mappers.
 */
package app.common.lib.view.binding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LocationSettingsBinding;
import app.main.modules.databinding.layout.screen.binding.Day15Binding;
import app.weather.main.data.binding.layout.item.DailyItemBinding;

import com.candroidire.projects.ctsknow.R;

import java.util.Collections;
import java.util.List;

/**
 * The app's layout -> binding table, as the data-binding compiler would write it; each layout with a
 * binding has the root tag "layout/<name>_0".
 */
public class BindingMapperImplB extends DataBinderMapper {

    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        TAGS.put(R.layout.cpcoleaemv, "layout/cpcoleaemv_0");
        TAGS.put(R.layout.cpcoleaese, "layout/cpcoleaese_0");
        TAGS.put(R.layout.cpcoleadtm, "layout/cpcoleadtm_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String tag = TAGS.get(layoutId);
        if (tag == null) {
            return null;
        }
        // A root whose tag differs, an untagged one for example, throws instead of being bound to
        // the wrong binding class.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.cpcoleaemv) {
            return new Day15Binding(component, view);
        }
        if (layoutId == R.layout.cpcoleaese) {
            return new DailyItemBinding(component, view);
        }
        if (layoutId == R.layout.cpcoleadtm) {
            return new LocationSettingsBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear scan over the three entries, returning the first layout whose tag matches.
        for (int i = 0; i < TAGS.size(); i++) {
            if (TAGS.valueAt(i).equals(tag)) {
                return TAGS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
