package app.drag;

import android.content.Context;

import app.base.adapter.use.holder.ItemViewHolder;

// One row of a TypedItemAdapter list: its layout is its view type; subclasses fill the row and react to a tap.
public abstract class BaseItem {
    private final int layoutRes;
    protected TypedItemAdapter<?> adapter;

    public BaseItem(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int typeKey() {
        return layoutRes;
    }

    public void bindAdapter(TypedItemAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public abstract void bindHolder(ItemViewHolder<?> holder);

    public void onItemClick(Context context) {
    }
}
