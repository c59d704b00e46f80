/*
 * Drives one two-second ValueAnimator from 0 to 1: each frame turns the fan and shows the size
 * still left to count, and the end hands control to the host activity's showResult. The animator
 * lives as long as the view and is torn down in onDestroyView.
 */
package app.clean.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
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

import app.clean.core.ui.databinding.FragmentCleanRubbishBinding;

/** The clean animation: the fan turns while the size cleaned counts down, then the result shows. */
public class CleanRubbishFragment extends Fragment {
    static final long DURATION = 2000;

    private ValueAnimator animator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCleanRubbishBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clean_rubbish, container, false);
        CleanAnimActivity activity = (CleanAnimActivity) requireActivity();
        long freed = activity.getFreed();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float done = (float) a.getAnimatedValue();
            // Three full turns over the run, one turn per third of it.
            binding.ivFan.setRotation(done * 1080f);
            // Counts down from the freed size to zero; with 10 MB freed, at done 0.25 it shows 7.5
            // MB.
            binding.tvSize.setText(ConvertUtils.byte2FitMemorySize((long) (freed * (1f - done)), 1));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Switches only while the fragment is still attached to the activity.
                if (isAdded()) {
                    activity.showResult();
                }
            }
        });
        animator.start();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listeners go before cancel, because cancel would otherwise fire onAnimationEnd and
        // switch to the result page for a view that is gone.
        animator.removeAllListeners();
        animator.cancel();
    }
}
