package app.core.main.model.exam;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name ExamResultActivity uses.
public final class AppResources {

    public static final class color {
        public static final int common_black = R.color.common_black;
    }

    public static final class string {
        public static final int test_quest_reward_btn_text = R.string.test_quest_reward_btn_text;
    }

    public static final class layout {
        public static final int item_exam_result_tag = R.layout.item_exam_result_tag;
        public static final int header_exam_result_list = R.layout.header_exam_result_list;
    }

    public static final class id {
        public static final int item_exam_result_tag = R.id.item_exam_result_tag;
    }
}
