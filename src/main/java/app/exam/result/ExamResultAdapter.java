/*
 * Shows further tests with the item_exam_result layout, filling each row's title and description
 * from its ListDTO. The rows are the list handed to the constructor. LoadMoreModule turns on the
 * BaseQuickAdapter library's load-more support for adding pages.
 */
package app.exam.result;

import androidx.annotation.NonNull;

import com.candroidire.projects.ctsknow.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.core.main.model.exam.ExamListResponse;

/** The further tests on the result screen, with load-more. */
public class ExamResultAdapter extends BaseQuickAdapter<ExamListResponse.ListDTO, BaseViewHolder> implements LoadMoreModule {

    public ExamResultAdapter(List<ExamListResponse.ListDTO> data) {
        super(R.layout.item_exam_result, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExamListResponse.ListDTO item) {
        holder.setText(R.id.exam_item_title, item.getTitle());
        holder.setText(R.id.exam_item_desc, item.getDesc());
    }
}
