package app.common.lib.clean;

import androidx.fragment.app.Fragment;

/**
 * The Clean tab. Its tools and the screens these entries open come with the cleaner's own part of the
 * app; until then the tab is empty and the entries open nothing.
 */
public class CleanFragment extends Fragment {

    public void toRealityActivity(boolean fromShortcut) {
    }

    public void toBoostActivity(boolean fromShortcut) {
    }

    public void toCpuCoolActivity(boolean fromShortcut) {
    }

    public void toBatteryActivity(boolean fromShortcut) {
    }

    public void toPrivacyProtectionActivity(boolean fromShortcut) {
    }

    public void toVideoActivity(boolean fromShortcut) {
    }

    public void toWiFiBoostActivity(boolean fromShortcut) {
    }
}
