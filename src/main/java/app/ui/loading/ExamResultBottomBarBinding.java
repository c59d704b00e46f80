/*
 * Gives typed access to the result screen's bottom buttons, looked up by id inside the view it is
 * bound to; ExamResultBinding binds it to its included bar rather than inflating it.
 */
package app.ui.loading;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.candroidire.projects.ctsknow.R;

/** The binding of layout layout_exam_result_bottom (the result screen's buttons), as the view-binding compiler would write it. */
public final class ExamResultBottomBarBinding implements ViewBinding {
    private final View rootView;
    public final View layoutButtons;
    public final TextView btnReward;
    public final View btnNext;

    private ExamResultBottomBarBinding(View root) {
        rootView = root;
        layoutButtons = root.findViewById(R.id.layout_buttons);
        btnReward = root.findViewById(R.id.btn_reward);
        btnNext = root.findViewById(R.id.btn_next);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an existing view only; any of the three ids missing from it leaves that field null.
     */
    @NonNull
    public static ExamResultBottomBarBinding bind(@NonNull View root) {
        return new ExamResultBottomBarBinding(root);
    }
}
