/*
 * Reads both values from its host CleanAnimActivity's intent when the view is created and shows
 * the tool's text when there is one, or else the freed size.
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

import com.blankj.utilcode.util.ConvertUtils;
import com.candroidire.projects.ctsknow.R;

import app.clean.core.ui.databinding.FragmentResultDefaultBinding;

/** The clean's result: the size freed, or the text the tool gave. */
public class ResultDefaultFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentResultDefaultBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_defaul, container, false);
        CleanAnimActivity activity = (CleanAnimActivity) requireActivity();
        String result = activity.getResult();
        // A non-null result means a tool that frees no space started the screen; otherwise the
        // byte count is formatted to one decimal place, and 0 bytes freed still shows the size
        // line.
        binding.tvResult.setText(result != null ? result : getString(R.string.clean_result, ConvertUtils.byte2FitMemorySize(activity.getFreed(), 1)));
        return binding.getRoot();
    }
}
