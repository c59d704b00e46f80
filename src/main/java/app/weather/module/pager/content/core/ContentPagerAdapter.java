package app.weather.module.pager.content.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Makes the fragment of each page of a {@link ContentPager}; a page is known by an id, not a position. */
public abstract class ContentPagerAdapter {
    final FragmentManager fragmentManager;

    public ContentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of page {@code id}, or null where the page has none. */
    public abstract Fragment getItem(int id);
}
