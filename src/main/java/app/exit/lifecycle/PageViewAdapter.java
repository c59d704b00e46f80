/*
 * ViewPager adapter that gets page views from a PageFactory, records them by position and runs
 * each page's onFirstVisible at most once through prepare(). The listener registered in the
 * constructor prepares the page a swipe is moving toward and calls onSelected on selection.
 * instantiateItem does the same for the page that is current when the first pages are built.
 * destroyItem releases a page, detaches it and returns it to the factory. The page count changes
 * only through setCount.
 */
package app.exit.lifecycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.media.PageFactory;

import app.ui.StringDecoder3;
import support.TripleFunction;

import java.util.HashMap;
import java.util.Map;

// Pager adapter that builds its pages through a factory and prepares each page once before it shows
public class PageViewAdapter<T extends ViewModel, V extends PageView<T>> extends PagerAdapter {
    /**
     * Value reported by getCount; only setCount changes it.
     */
    private int count = 0;
    private final PageFactory<ViewGroup, V> pageFactory;
    /**
     * Makes instantiateItem prepare and select the current page only once, on the first build.
     */
    private boolean firstPageShown;
    private ViewPager.SimpleOnPageChangeListener pageChangeListener;
    /**
     * Position to live page; destroyed positions are set to null rather than removed, so lookups
     * for them return null.
     */
    private Map<Integer, V> pages;
    private T model;
    private LifecycleOwner owner;
    private TripleFunction<Context, T, LifecycleOwner, V> pageCreator;
    private ViewPager viewPager;

    public PageViewAdapter(ViewPager pager, T model, LifecycleOwner owner, TripleFunction<Context, T, LifecycleOwner, V> pageCreator) {
        // The factory's creator lambda forwards the container array it receives to createPage.
        pageFactory = new PageFactory<>(groups -> createPage(groups));
        firstPageShown = false;
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Runs only while a drag is under way. If position is the current item, the next
                // page is coming in: current 2 and onPageScrolled(2, 0.3) prepares page 3. If
                // position is current - 1, the page at position is coming in: onPageScrolled(1,
                // 0.7) prepares page 1.
                if (offset > 0.0F) {
                    if (position == viewPager.getCurrentItem()) {
                        prepare(pages.get(position + 1));
                    } else if (position == viewPager.getCurrentItem() - 1) {
                        prepare(pages.get(position));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Null when that position has not been built yet or has been destroyed.
                V page = pages.get(position);
                if (page != null) {
                    prepare(page);
                    page.onSelected();
                }
            }
        };
        pages = new HashMap<>();
        this.model = model;
        this.owner = owner;
        this.pageCreator = pageCreator;
        viewPager = pager;
        pager.addOnPageChangeListener(pageChangeListener);
        // Must stay 1: createPage checks it, and it keeps both neighbours built so the scroll
        // handler can find them.
        pager.setOffscreenPageLimit(1);
    }

    private V createPage(ViewGroup[] groups) {
        // Throws if the offscreen limit has been changed after construction.
        if (viewPager.getOffscreenPageLimit() != 1) {
            throw new IllegalStateException(StringDecoder3.decode(""));
        }
        // Every page gets the container's context plus the adapter's single shared model and
        // owner.
        return pageCreator.call(groups[0].getContext(), model, owner);
    }

    // Runs a page's first-show work once; the view tag marks it as done
    private void prepare(V page) {
        if (page == null) {
            return;
        }
        // The tag is not cleared in destroyItem, so a page object that is added again keeps its
        // mark.
        if (page.getTag(267871639) == null) {
            page.onFirstVisible();
            page.setTag(267871639, 1);
        }
    }

    public V getCurrentPage() {
        try {
            // Callers get null both when no page is stored and if the lookup throws.
            return pages.get(viewPager.getCurrentItem());
        } catch (Exception e) {
            return null;
        }
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public T getModel() {
        return model;
    }

    public void setCount(int newCount) {
        // The pager is notified only when the count actually changes.
        if (count != newCount) {
            count = newCount;
            notifyDataSetChanged();
        }
    }

    public String classTag() {
        classLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classLabel() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup group, int position, @NonNull Object object) {
        // The object is the page returned by instantiateItem, since the page serves as its own
        // key.
        V page = (V) object;
        page.onRelease();
        group.removeView(page);
        pages.put(position, null);
        pageFactory.recycle(page);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup group, int position) {
        // First build only: the current page is prepared and selected here because the listener
        // has not fired for it yet.
        V page = pageFactory.obtain(new ViewGroup[]{group});
        if (!firstPageShown && position == viewPager.getCurrentItem()) {
            prepare(page);
            page.onSelected();
            firstPageShown = true;
        }
        pages.put(position, page);
        page.setPosition(position);
        // Pages fill the width and wrap their content height.
        group.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return page;
    }

    public void spin() {
        for (int i = 0; i < 31; i++) {}
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
