package app.common.lib.feature.almanac.page;

import androidx.fragment.app.Fragment;

/** The Almanac tab; its calendar comes with the almanac's own part of the app: until then it is empty. */
public class AlmanacFragment extends Fragment {
}
