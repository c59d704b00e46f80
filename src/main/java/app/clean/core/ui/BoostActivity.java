/*
 * Shows one clean tool's page chosen by an enum name in the intent: intent() writes the name,
 * onCreate reads it back and puts the matching fragment in the container.
 */
package app.clean.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.candroidire.projects.ctsknow.R;

import app.clean.core.ui.databinding.ActivityBoostBinding;
import app.cleaner.core.module.home.tools.common.CleanFeature;
import app.weather.module.base.activity.BaseActivity;

/** The screen of the clean tools besides junk cleaning: the tool named by the intent shows its page. */
public class BoostActivity extends BaseActivity<ActivityBoostBinding> {
    static final String EXTRA_TOOL = "clean_tool";

    /**
     * The enum is stored by name, so the extra survives as a plain string.
     */
    public static Intent intent(Context context, CleanFeature tool) {
        return new Intent(context, BoostActivity.class).putExtra(EXTRA_TOOL, tool.name());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager restores the page it
        // had.
        if (savedInstanceState == null) {
            // valueOf throws if the extra is missing or names no CleanFeature constant.
            getSupportFragmentManager().beginTransaction()
                    .replace(getBinding().flContainer.getId(), page(CleanFeature.valueOf(getIntent().getStringExtra(EXTRA_TOOL))))
                    .commit();
        }
    }

    private static Fragment page(CleanFeature tool) {
        switch (tool) {
            case cpuCool:
                return new CpuCoolFragment();
            case battery:
                return new SaveBatteryFragment();
            case wifiSpeed:
                return new WifiBoostFragment();
            case shortVideo:
                return FilesFragment.of(false);
            case wxClean:
                return FilesFragment.of(true);
            // Every other tool falls back to phone boost.
            default:
                return new BoostFragment();
        }
    }
}
