/*
 * Holds typed references to the exam result screen's views, each looked up once by id from the
 * inflated root, including a nested binding for the bottom button bar. Callers inflate or bind it,
 * read the public fields, and give getRoot to the activity as its content.
 */
package app.ui.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.candroidire.projects.ctsknow.R;

/** The binding of layout activity_exam_result (ExamResultActivity), as the view-binding compiler would write it. */
public final class ExamResultBinding implements ViewBinding {
    private final View rootView;
    public final View viewStatusBar;
    public final View layoutTitle;
    public final View ivBack;
    public final View layoutContent;
    public final TextView tvResultTitle;
    public final View layoutTag1;
    public final TextView tvTag1Name;
    public final TextView tvTag1Desc;
    public final View layoutTag2;
    public final TextView tvTag2Name;
    public final RecyclerView rvTag2;
    public final View layoutTag3;
    public final TextView tvTag3Name;
    public final TextView tvTag3Desc;
    public final ImageView ivResultImage;
    public final RecyclerView rvList;
    /**
     * Wraps the included bar's root, so its buttons are reached through bottomBar rather than as
     * fields here.
     */
    public final ExamResultBottomBarBinding bottomBar;

    /**
     * Every lookup searches the whole tree under root, not only its direct children, and yields
     * null where the layout lacks that id.
     */
    private ExamResultBinding(View root) {
        rootView = root;
        viewStatusBar = root.findViewById(R.id.view_status_bar);
        layoutTitle = root.findViewById(R.id.layout_title);
        ivBack = root.findViewById(R.id.iv_back);
        layoutContent = root.findViewById(R.id.layout_content);
        tvResultTitle = root.findViewById(R.id.tv_result_title);
        layoutTag1 = root.findViewById(R.id.layout_tag1);
        tvTag1Name = root.findViewById(R.id.tv_tag1_name);
        tvTag1Desc = root.findViewById(R.id.tv_tag1_desc);
        layoutTag2 = root.findViewById(R.id.layout_tag2);
        tvTag2Name = root.findViewById(R.id.tv_tag2_name);
        rvTag2 = root.findViewById(R.id.rv_tag2);
        layoutTag3 = root.findViewById(R.id.layout_tag3);
        tvTag3Name = root.findViewById(R.id.tv_tag3_name);
        tvTag3Desc = root.findViewById(R.id.tv_tag3_desc);
        ivResultImage = root.findViewById(R.id.iv_result_image);
        rvList = root.findViewById(R.id.rv_list);
        bottomBar = ExamResultBottomBarBinding.bind(root.findViewById(R.id.bottom_bar));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExamResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from one, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so root is the layout's own
        // root rather than the parent that inflate returns when it attaches; parent still supplies
        // the layout params.
        View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamResultBinding bind(@NonNull View root) {
        return new ExamResultBinding(root);
    }
}
