/*
 * Reads the sticky battery broadcast once when the view is created and shows its level as a
 * percentage with the charging state; the button stops the listed packages and sends their result
 * text, with 0 bytes freed, to CleanAnimActivity.
 */
package app.clean.core.ui;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.candroidire.projects.ctsknow.R;

import java.util.List;

import app.clean.core.ui.databinding.FragmentSaveBatteryBinding;

/** Battery saver: the battery level and charging state the system reports, and the apps that can be stopped; the button stops them. */
public class SaveBatteryFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSaveBatteryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_battery, container, false);
        List<String> apps = RunningApps.stoppable(requireContext());
        Intent battery = RunningApps.battery(requireContext());
        // Integer arithmetic, so level 45 of scale 50 gives 90 and fractions drop; an empty intent
        // gives 0 of 100, so 0 percent.
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A plug type of 0 means running on battery; any other value counts as charging.
        boolean charging = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        binding.tvInfo.setText(getString(R.string.battery_info, level, getString(charging ? R.string.battery_charging : R.string.battery_not_charging)));
        binding.tvApps.setText(RunningApps.names(requireContext(), apps));
        binding.btnAction.setText(R.string.battery_action);
        binding.btnAction.setOnClickListener(v -> {
            CleanAnimActivity.start(requireContext(), 0, RunningApps.stop(requireContext(), apps));
            // Finishing leaves only the result screen to return from.
            requireActivity().finish();
        });
        return binding.getRoot();
    }
}
