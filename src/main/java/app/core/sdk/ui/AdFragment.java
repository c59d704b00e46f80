package app.core.sdk.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The page of an entry-ad slot (its content comes from the content SDK, not served: the page is empty). */
public class AdFragment extends Fragment {
    private static final String SLOT = "slot";

    public static Fragment newInstance(String slot) {
        AdFragment fragment = new AdFragment();
        Bundle args = new Bundle();
        args.putString(SLOT, slot);
        fragment.setArguments(args);
        return fragment;
    }
}
