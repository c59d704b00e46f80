/*
 * Binds a list it does not copy: ticking a row writes the selection straight into the caller's
 * CleanItem, then runs the caller's callback so totals and buttons can be refreshed from that same
 * list.
 */
package app.clean.core.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.candroidire.projects.ctsknow.R;

import java.io.File;
import java.util.List;

import app.clean.core.ui.databinding.ItemJunkBinding;
import app.junk.model.CleanItem;

/** The junk found: icon, name, size, and whether it is cleaned (a tap on the row or the box changes that). */
public class JunkAdapter extends RecyclerView.Adapter<JunkAdapter.Holder> {
    private final List<CleanItem<File>> items;
    /**
     * Run after every selection change, on the main thread where the listeners fire.
     */
    private final Runnable onSelectionChanged;

    public JunkAdapter(List<CleanItem<File>> items, Runnable onSelectionChanged) {
        this.items = items;
        this.onSelectionChanged = onSelectionChanged;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_junk, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CleanItem<File> item = items.get(position);
        ItemJunkBinding binding = holder.binding;
        // A loaded drawable, such as an APK's own icon, wins over the resource icon.
        if (item.getDrawable() != null) {
            binding.ivIcon.setImageDrawable(item.getDrawable());
        } else {
            binding.ivIcon.setImageResource(item.getIcon());
        }
        binding.tvName.setText(item.getName());
        binding.tvSize.setText(ConvertUtils.byte2FitMemorySize(item.getJunkSize(), 1));
        // The old listener is cleared first, because a recycled row still holds the previous
        // item's listener and setChecked would write that item's selection and fire the callback.
        binding.cbSelect.setOnCheckedChangeListener(null);
        binding.cbSelect.setChecked(item.isSelect());
        binding.cbSelect.setOnCheckedChangeListener((box, checked) -> {
            item.setSelect(checked);
            onSelectionChanged.run();
        });
        // A row tap toggles the box, which fires the box's listener, so both paths update the item
        // the same way.
        binding.getRoot().setOnClickListener(v -> binding.cbSelect.toggle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemJunkBinding binding;

        Holder(ItemJunkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
