/*
 * Backs a RecyclerView with an in-memory list of items held by the adapter. Each row is inflated
 * from the layout id and gets a plain ItemViewHolder. At bind time the row's item is stored on the
 * holder and handed to the subclass's bindItem. One click listener on each row view passes the
 * tapped position to the optional OnItemClickListener.
 */
package app.base.adapter.use.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// A RecyclerView adapter over a list of items: rows come from getLayoutId, bindItem fills them, a tap goes to the click listener.
public abstract class BaseItemAdapter<T, VH extends ItemViewHolder<T>> extends RecyclerView.Adapter<VH> {

    /**
     * The position passed is read when the tap happens, not when the row was bound, so it matches
     * the current list.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseItemAdapter<?, ?> adapter, ItemViewHolder<?> holder, View view, int position);
    }

    private final int layoutId;
    /**
     * Owned by the adapter; getItems returns this same list, so changes made through it reach no
     * notify call.
     */
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseItemAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * The default ignores viewType and always returns the constructor's layout id.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    protected abstract void bindItem(VH holder, T data);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void add(T item) {
        items.add(item);
        // The new item is last, so its index is size minus one: with 3 items, adding one notifies
        // position 3.
        notifyItemInserted(items.size() - 1);
    }

    public void addItem(T item) {
        add(item);
    }

    public void clear() {
        items.clear();
        // Clearing and replacing both use a full refresh rather than per-item notices.
        notifyDataSetChanged();
    }

    public void clearItems() {
        clear();
    }

    public void setItems(List<T> list) {
        items.clear();
        // The elements are copied in, so later changes to the caller's list do not show. Passing
        // the list from getItems empties the adapter, because that list is cleared before it is
        // copied.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void submitList(List<T> list) {
        setItems(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // Always a plain ItemViewHolder, whatever VH is declared as.
        VH holder = (VH) new ItemViewHolder<T>(view);
        view.setOnClickListener(v -> {
            // NO_POSITION comes back while the row is removed or awaiting layout; such a tap is
            // ignored, as is any tap with no listener set.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, holder, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Stored before bindItem so that holder.getItem already returns this row's item inside it.
        holder.item = items.get(position);
        bindItem(holder, holder.item);
    }
}
