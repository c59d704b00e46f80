/*
 * Holds one row's view and the item last bound to it, with shortcuts that look up a child view by
 * id and set its text or image. Every lookup searches the row's view tree again at each call.
 */
package app.base.adapter.use.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// The holder of one row of a BaseItemAdapter: the row's item and helpers to fill its views.
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Set by BaseItemAdapter in onBindViewHolder; null until the first bind.
     */
    T item;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public T getItem() {
        return item;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getContentView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // The cast is unchecked, so a wrong type fails only where the result is used; findViewById
        // gives null for an id not in the row.
        return (V) itemView.findViewById(id);
    }

    /**
     * Throws if the id is missing from the row or is not a TextView.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setImageRes(int id, int resId) {
        setImageResource(id, resId);
    }
}
