/*
 * Builds the CPU cool page once when the view is created: it reads the temperature and the
 * stoppable packages, and the button stops that same list and hands the result text to
 * CleanAnimActivity.
 */
package app.clean.core.ui;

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

import app.clean.core.ui.databinding.FragmentCupCoolBinding;

/** CPU cool: the battery temperature the system reports, and the apps that can be stopped; the button stops them. */
public class CpuCoolFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCupCoolBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cup_cool, container, false);
        List<String> apps = RunningApps.stoppable(requireContext());
        // The extra is in tenths of a degree Celsius, so 352 shows as 35.2; with no battery
        // broadcast the default 0 shows as 0.0.
        int tenths = RunningApps.battery(requireContext()).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        binding.tvInfo.setText(getString(R.string.cool_info, tenths / 10f));
        binding.tvApps.setText(RunningApps.names(requireContext(), apps));
        binding.btnAction.setText(R.string.cool_action);
        binding.btnAction.setOnClickListener(v -> {
            // The processes are stopped at the click, on the main thread, and finishing leaves
            // only the result screen to return to.
            CleanAnimActivity.start(requireContext(), 0, RunningApps.stop(requireContext(), apps));
            requireActivity().finish();
        });
        return binding.getRoot();
    }
}
