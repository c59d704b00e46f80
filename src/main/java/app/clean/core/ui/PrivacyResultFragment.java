/*
 * Shows one line built from its host's cleared count when the view is created, so it must sit in a
 * PrivacyProtectionActivity and shows the count as it stood at that moment.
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

import app.clean.core.ui.databinding.FragmentPrivacyProtectionResultBinding;

/** Privacy protection's result: how many traces were cleared. */
public class PrivacyResultFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPrivacyProtectionResultBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_protection_result, container, false);
        // The cast throws if the fragment is hosted by any other activity.
        binding.tvResult.setText(getString(R.string.privacy_result, ((PrivacyProtectionActivity) requireActivity()).cleared));
        return binding.getRoot();
    }
}
