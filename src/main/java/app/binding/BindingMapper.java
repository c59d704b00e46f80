/*
 * Acts as a data binding mapper that owns no layouts of its own and lists four dependency mappers
 * through collectDependencies. Its own tables are empty apart from BR id 0, so getLayoutId yields
 * 0, both getDataBinder overloads return null, and convertBrIdToString resolves nothing beyond
 * "_all".
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.clean.paths.LayoutBinderMapper;
import app.common.lib.view.binding.BindingMapperImplB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    /**
     * Layout ids that require a tagged root view; it is empty, and SparseIntArray.get returns 0
     * for absent keys, so the tag checks below never throw.
     */
    private static final SparseIntArray tagRequiredLayouts;

    static {
        tagRequiredLayouts = new SparseIntArray(0);
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds;

        private LayoutIds() {}

        static {
            layoutIds = new HashMap<>(0);
        }
    }

    public static class BrIds {
        public static final SparseArray<String> brIds;

        private BrIds() {}

        static {
            brIds = new SparseArray<>(1);
            // Id 0 is the only entry, so any other id converts to null.
            brIds.put(0, "_all");
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added; the androidx base-adapters mapper
        // comes first.
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(4);
        list.add(new DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        list.add(new LayoutBinderMapper());
        list.add(new BindingMapperImplB());
        return list;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIds.brIds.get(id);
    }

    public String doubledSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing layout id reads as 0 from the SparseIntArray, so only ids stored with a
        // positive value demand a tag.
        if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the check instead of reading views[0].
        if (views != null && views.length != 0 && tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0; with the map empty, every tag does, so any layout
        // name returns 0.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIds.layoutIds.get(tag);
        return layoutId != null ? layoutId : 0;
    }

    public void countTo21() {
        for (int i = 0; i < 21; i++) {}
    }

    public void countTo80() {
        for (int i = 0; i < 80; i++) {}
    }

    public void countTo89() {
        for (int i = 0; i < 89; i++) {}
    }

    public void countTo78() {
        for (int i = 0; i < 78; i++) {}
    }

    public void countTo97() {
        for (int i = 0; i < 97; i++) {}
    }
}
