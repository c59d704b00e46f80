/*
 * Lists the running apps that can be stopped, found once when the view is made; the button stops
 * them, hands the result to the clean animation screen and closes the host screen.
 */
package app.clean.core.ui;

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

import app.clean.core.ui.databinding.FragmentBoostBinding;

/** Phone boost: the running apps that can be stopped; the button stops them, then the result. */
public class BoostFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBoostBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boost, container, false);
        // Taken once, so apps started later are not in the list the button stops.
        List<String> apps = RunningApps.stoppable(requireContext());
        binding.tvInfo.setText(getString(R.string.boost_info, apps.size()));
        binding.tvApps.setText(RunningApps.names(requireContext(), apps));
        binding.btnAction.setText(R.string.boost_action);
        binding.btnAction.setOnClickListener(v -> {
            // The host activity is finished right after starting the animation, so back does not
            // return here.
            CleanAnimActivity.start(requireContext(), 0, RunningApps.stop(requireContext(), apps));
            requireActivity().finish();
        });
        return binding.getRoot();
    }
}
