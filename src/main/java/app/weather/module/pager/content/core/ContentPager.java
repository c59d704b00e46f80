/*
 * Swaps fragment pages inside this FrameLayout by hiding the current fragment and showing or
 * adding the requested one. Each id's fragment is cached after the adapter first builds it. Pages
 * are tagged with TAG plus their id, which is how setAdapter finds and removes fragments the
 * manager restored. setAdapter has to run before setCurrentItem, which reads the adapter's
 * fragment manager.
 */
package app.weather.module.pager.content.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** Shows one page at a time, each a fragment made once by the adapter and kept while the pager lives. */
public class ContentPager extends FrameLayout {
    private static final String TAG = "page:";
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private ContentPagerAdapter adapter;
    private Fragment current;

    public ContentPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pages a recreated activity restores are dropped: the new adapter makes its own. */
    public void setAdapter(ContentPagerAdapter adapter) {
        this.adapter = adapter;
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        for (Fragment restored : adapter.fragmentManager.getFragments()) {
            // Only fragments carrying the prefix are removed. Other fragments in the same manager
            // stay.
            if (restored.getTag() != null && restored.getTag().startsWith(TAG)) {
                transaction.remove(restored);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    public void setCurrentItem(int id) {
        Fragment page = pages.get(id);
        if (page == null) {
            // The adapter is asked only for ids not yet cached. A null result leaves the current
            // page showing.
            page = adapter.getItem(id);
        }
        if (page == null || page == current) {
            return;
        }
        pages.put(id, page);
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            // This view's id serves as the container id, so the pager needs an id set.
            transaction.add(getId(), page, TAG + id);
        }
        transaction.commitNowAllowingStateLoss();
        current = page;
    }
}
