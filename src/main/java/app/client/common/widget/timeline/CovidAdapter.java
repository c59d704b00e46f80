/*
 * Binds each COVID19Child to an item_covid row: its title, its count as plain digits, and its
 * change with a forced sign.
 */
package app.client.common.widget.timeline;

import androidx.annotation.NonNull;

import com.candroidire.projects.ctsknow.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.map.data.CovidInfo;

/** The COVID figures of CovidActivity: one row per figure, its count and its change. */
public class CovidAdapter extends BaseQuickAdapter<CovidInfo.COVID19Child, BaseViewHolder> {

    public CovidAdapter(List<CovidInfo.COVID19Child> data) {
        super(R.layout.item_covid, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CovidInfo.COVID19Child item) {
        // %+d always writes the sign, so 5 shows as +5, -3 as -3 and 0 as +0.
        holder.setText(R.id.tv_covid_title, item.getTitle())
                .setText(R.id.tv_covid_count, String.valueOf(item.getCount()))
                .setText(R.id.tv_covid_relative, String.format("%+d", item.getRelative()));
    }
}
